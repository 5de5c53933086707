/*
 * Creates a RegisterService by passing a Retrofit from its provider to the module's
 * registerService method. Nothing is built until get() runs, and a null result throws
 * NullPointerException.
 */
package com.fendetra.modacruzv3.pages.registerwithhi.ioc;

import com.fendetra.modacruzv3.data.request.RegisterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RegisterWithHiModule_RegisterServiceFactory implements Factory<RegisterService> {
  private final RegisterWithHiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RegisterWithHiModule_RegisterServiceFactory(RegisterWithHiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegisterService get() {
    // Retrofit is fetched and the module called again on every get(). The component's DoubleCheck
    // wrapper is what keeps a single instance.
    return Preconditions.checkNotNull(module.registerService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterService> create(RegisterWithHiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RegisterWithHiModule_RegisterServiceFactory(module, retrofitProvider);
  }
}

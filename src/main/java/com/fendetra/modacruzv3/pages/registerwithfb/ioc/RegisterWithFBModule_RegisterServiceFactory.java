/*
 * Produces a RegisterService on each get() by handing the Retrofit from the stored provider to
 * RegisterWithFBModule.registerService. The component caches it with DoubleCheck and feeds it to
 * the remote data factory.
 */
package com.fendetra.modacruzv3.pages.registerwithfb.ioc;

import com.fendetra.modacruzv3.data.request.RegisterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RegisterWithFBModule_RegisterServiceFactory implements Factory<RegisterService> {
  private final RegisterWithFBModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RegisterWithFBModule_RegisterServiceFactory(RegisterWithFBModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegisterService get() {
    // A null RegisterService from the module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.registerService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterService> create(RegisterWithFBModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RegisterWithFBModule_RegisterServiceFactory(module, retrofitProvider);
  }
}

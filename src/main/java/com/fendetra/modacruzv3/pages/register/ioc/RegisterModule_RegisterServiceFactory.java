/*
 * Turns the provided Retrofit into a RegisterService through the register module's registerService
 * method, one call per get(). It throws a NullPointerException with the fixed message when the
 * module returns null. The service is the first of the three arguments the register
 * RemoteDataFactory hands to module.remoteData.
 */
package com.fendetra.modacruzv3.pages.register.ioc;

import com.fendetra.modacruzv3.data.request.RegisterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RegisterModule_RegisterServiceFactory implements Factory<RegisterService> {
  private final RegisterModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RegisterModule_RegisterServiceFactory(RegisterModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegisterService get() {
    return Preconditions.checkNotNull(module.registerService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterService> create(RegisterModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RegisterModule_RegisterServiceFactory(module, retrofitProvider);
  }
}

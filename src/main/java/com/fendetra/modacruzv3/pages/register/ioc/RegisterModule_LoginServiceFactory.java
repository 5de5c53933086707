/*
 * Builds a LoginService from the Retrofit instance its provider supplies, through the register
 * module's loginService method, and refuses a null result with a NullPointerException. The service
 * it yields is the second of three inputs the register RemoteDataFactory passes to
 * module.remoteData.
 */
package com.fendetra.modacruzv3.pages.register.ioc;

import com.fendetra.modacruzv3.data.request.LoginService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RegisterModule_LoginServiceFactory implements Factory<LoginService> {
  private final RegisterModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RegisterModule_LoginServiceFactory(RegisterModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginService get() {
    return Preconditions.checkNotNull(module.loginService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginService> create(RegisterModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RegisterModule_LoginServiceFactory(module, retrofitProvider);
  }
}

/*
 * Creates a LoginService by taking a Retrofit from its provider and passing it to the module's
 * loginService method. Nothing is built until get() runs, and a null result throws
 * NullPointerException.
 */
package com.fendetra.modacruzv3.pages.registerwithhi.ioc;

import com.fendetra.modacruzv3.data.request.LoginService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RegisterWithHiModule_LoginServiceFactory implements Factory<LoginService> {
  private final RegisterWithHiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RegisterWithHiModule_LoginServiceFactory(RegisterWithHiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginService get() {
    // Each call fetches Retrofit anew and calls the module again. Caching is left to the
    // component's DoubleCheck wrapper.
    return Preconditions.checkNotNull(module.loginService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginService> create(RegisterWithHiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RegisterWithHiModule_LoginServiceFactory(module, retrofitProvider);
  }
}

/*
 * Creates a LoginService by calling SignInModule.loginService with the Retrofit value from the
 * stored provider. Each get() repeats both steps and keeps nothing.
 */
package com.fendetra.modacruzv3.pages.signin.ioc;

import com.fendetra.modacruzv3.data.request.LoginService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SignInModule_LoginServiceFactory implements Factory<LoginService> {
  private final SignInModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SignInModule_LoginServiceFactory(SignInModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginService get() {
    // A null service from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNull(module.loginService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginService> create(SignInModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SignInModule_LoginServiceFactory(module, retrofitProvider);
  }
}

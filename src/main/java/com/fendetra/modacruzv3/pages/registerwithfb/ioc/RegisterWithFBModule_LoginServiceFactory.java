/*
 * Produces a LoginService on each get() by passing the Retrofit read from the stored provider to
 * RegisterWithFBModule.loginService. The component wraps this factory in DoubleCheck and passes it
 * to the remote data factory.
 */
package com.fendetra.modacruzv3.pages.registerwithfb.ioc;

import com.fendetra.modacruzv3.data.request.LoginService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RegisterWithFBModule_LoginServiceFactory implements Factory<LoginService> {
  private final RegisterWithFBModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RegisterWithFBModule_LoginServiceFactory(RegisterWithFBModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginService get() {
    // Retrofit is fetched before the module call. A null LoginService throws NullPointerException
    // with this message instead of being passed on.
    return Preconditions.checkNotNull(module.loginService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginService> create(RegisterWithFBModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RegisterWithFBModule_LoginServiceFactory(module, retrofitProvider);
  }
}

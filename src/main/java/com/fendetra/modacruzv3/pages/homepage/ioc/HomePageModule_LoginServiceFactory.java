/*
 * Produces a LoginService for the home-page graph by passing a Retrofit instance from its provider
 * to HomePageModule.loginService on each get.
 */
package com.fendetra.modacruzv3.pages.homepage.ioc;

import com.fendetra.modacruzv3.data.request.LoginService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomePageModule_LoginServiceFactory implements Factory<LoginService> {
  private final HomePageModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HomePageModule_LoginServiceFactory(
      HomePageModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginService get() {
    // Retrofit is fetched on every call. A null service from the module raises a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.loginService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginService> create(
      HomePageModule module, Provider<Retrofit> retrofitProvider) {
    return new HomePageModule_LoginServiceFactory(module, retrofitProvider);
  }
}

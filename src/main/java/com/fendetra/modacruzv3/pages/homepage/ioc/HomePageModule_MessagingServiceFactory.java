/*
 * Builds an IMessagingService for the home-page graph by handing Retrofit from its provider to
 * HomePageModule.messagingService on every get, and refuses a null result.
 */
package com.fendetra.modacruzv3.pages.homepage.ioc;

import com.fendetra.modacruzv3.data.request.IMessagingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomePageModule_MessagingServiceFactory implements Factory<IMessagingService> {
  private final HomePageModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HomePageModule_MessagingServiceFactory(
      HomePageModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IMessagingService get() {
    return Preconditions.checkNotNull(
        module.messagingService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMessagingService> create(
      HomePageModule module, Provider<Retrofit> retrofitProvider) {
    // Returns the new instance typed as Factory, which is also a Provider, so it can be passed
    // wherever a Provider of IMessagingService is expected.
    return new HomePageModule_MessagingServiceFactory(module, retrofitProvider);
  }
}

/*
 * Turns the Retrofit instance from its provider into a DiscoverService through the module's
 * provideDiscoverService method. That service is later consumed by the user-list
 * RemoteDataFactory. Each get() fetches Retrofit and calls the module again, and a null service
 * throws a NullPointerException with the fixed message.
 */
package com.fendetra.modacruzv3.pages.profileuserlist.ioc;

import com.fendetra.modacruzv3.data.request.DiscoverService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserListModule_ProvideDiscoverServiceFactory implements Factory<DiscoverService> {
  private final UserListModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserListModule_ProvideDiscoverServiceFactory(UserListModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DiscoverService get() {
    return Preconditions.checkNotNull(module.provideDiscoverService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscoverService> create(UserListModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserListModule_ProvideDiscoverServiceFactory(module, retrofitProvider);
  }
}

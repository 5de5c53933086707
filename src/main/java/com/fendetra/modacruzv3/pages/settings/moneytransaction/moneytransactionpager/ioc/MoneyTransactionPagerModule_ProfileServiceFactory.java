/*
 * Produces the ProfileService by handing a Retrofit instance from its provider to the module's
 * profileService method.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.ioc;

import com.fendetra.modacruzv3.data.request.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MoneyTransactionPagerModule_ProfileServiceFactory implements Factory<ProfileService> {
  private final MoneyTransactionPagerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MoneyTransactionPagerModule_ProfileServiceFactory(
      MoneyTransactionPagerModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileService get() {
    // Every get() fetches Retrofit and builds the service again; only the component's DoubleCheck
    // wrapper makes it a single instance. A null service throws NullPointerException before it can
    // reach the remote data source.
    return Preconditions.checkNotNull(
        module.profileService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileService> create(
      MoneyTransactionPagerModule module, Provider<Retrofit> retrofitProvider) {
    return new MoneyTransactionPagerModule_ProfileServiceFactory(module, retrofitProvider);
  }
}

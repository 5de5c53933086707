/*
 * Creates a ProfileService by passing a Retrofit instance from its provider to the module's
 * profileService method. Construction only stores the two references. The Retrofit provider is
 * first consulted when get() runs, and again on every later call.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.ioc;

import com.fendetra.modacruzv3.data.request.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MoneyTransactionModule_ProfileServiceFactory implements Factory<ProfileService> {
  private final MoneyTransactionModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MoneyTransactionModule_ProfileServiceFactory(MoneyTransactionModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  @SuppressWarnings("nullness")
  public ProfileService get() {
    // A null service from the module stops here with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.profileService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileService> create(MoneyTransactionModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MoneyTransactionModule_ProfileServiceFactory(module, retrofitProvider);
  }
}

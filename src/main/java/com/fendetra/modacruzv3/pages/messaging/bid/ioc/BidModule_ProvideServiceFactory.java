/*
 * Turns the Retrofit instance from CoreComponent into an OfferService through
 * BidModule.provideService, and that service feeds the remote bid data source.
 */
package com.fendetra.modacruzv3.pages.messaging.bid.ioc;

import com.fendetra.modacruzv3.data.request.OfferService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BidModule_ProvideServiceFactory implements Factory<OfferService> {
  private final BidModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BidModule_ProvideServiceFactory(
      BidModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OfferService get() {
    // Retrofit is fetched per call. The component caches this factory's result with DoubleCheck,
    // so the module method runs once per component and later requests reuse that OfferService.
    return Preconditions.checkNotNull(
        module.provideService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OfferService> create(
      BidModule module, Provider<Retrofit> retrofitProvider) {
    return new BidModule_ProvideServiceFactory(module, retrofitProvider);
  }
}

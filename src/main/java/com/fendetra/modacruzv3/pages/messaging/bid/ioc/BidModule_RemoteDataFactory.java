/*
 * Wraps the OfferService in the bid screen's remote data source through BidModule.remoteData. The
 * component caches the result, so the repository receives a single remote source built over a
 * single OfferService.
 */
package com.fendetra.modacruzv3.pages.messaging.bid.ioc;

import com.fendetra.modacruzv3.data.request.OfferService;
import com.fendetra.modacruzv3.pages.messaging.bid.model.BidDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BidModule_RemoteDataFactory implements Factory<BidDataContract.Remote> {
  private final BidModule module;

  private final Provider<OfferService> offerServiceProvider;

  public BidModule_RemoteDataFactory(
      BidModule module, Provider<OfferService> offerServiceProvider) {
    this.module = module;
    this.offerServiceProvider = offerServiceProvider;
  }

  @Override
  public BidDataContract.Remote get() {
    // Since only this factory asks for the service, this request is what first builds it through
    // the Retrofit chain.
    return Preconditions.checkNotNull(
        module.remoteData(offerServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BidDataContract.Remote> create(
      BidModule module, Provider<OfferService> offerServiceProvider) {
    return new BidModule_RemoteDataFactory(module, offerServiceProvider);
  }
}

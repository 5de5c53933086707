/*
 * Builds the offer service by handing the Retrofit instance from its provider to the module's
 * offerService method.
 */
package com.fendetra.modacruzv3.pages.productdetail.ioc;

import com.fendetra.modacruzv3.data.request.OfferService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductDetailModule_OfferServiceFactory implements Factory<OfferService> {
  private final ProductDetailModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProductDetailModule_OfferServiceFactory(
      ProductDetailModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OfferService get() {
    // Each get() fetches Retrofit again and calls the module method again, so whether the same
    // service object comes back depends on how this factory is wrapped. A null throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.offerService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OfferService> create(
      ProductDetailModule module, Provider<Retrofit> retrofitProvider) {
    return new ProductDetailModule_OfferServiceFactory(module, retrofitProvider);
  }
}

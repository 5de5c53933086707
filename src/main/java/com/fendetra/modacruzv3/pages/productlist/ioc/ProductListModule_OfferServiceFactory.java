/*
 * Turns a Retrofit instance, read from the stored provider, into the OfferService that the
 * module's offerService method returns.
 */
package com.fendetra.modacruzv3.pages.productlist.ioc;

import com.fendetra.modacruzv3.data.request.OfferService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductListModule_OfferServiceFactory implements Factory<OfferService> {
  private final ProductListModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProductListModule_OfferServiceFactory(ProductListModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each get asks the provider for Retrofit and the module for a service again, holding nothing
   * between calls. A null service makes checkNotNull throw a NullPointerException.
   */
  @Override
  public OfferService get() {  
    return Preconditions.checkNotNull(
        module.offerService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OfferService> create(ProductListModule module, Provider<Retrofit> retrofitProvider) {
    return new ProductListModule_OfferServiceFactory(module, retrofitProvider);
  }
}

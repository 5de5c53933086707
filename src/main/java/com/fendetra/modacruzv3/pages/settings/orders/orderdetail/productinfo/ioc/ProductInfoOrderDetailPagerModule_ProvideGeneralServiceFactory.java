/*
 * Exposes the module's provideGeneralService method to Dagger, turning a Retrofit instance into a
 * GeneralService, the second input of the remote data factory.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.ioc;

import com.fendetra.modacruzv3.data.request.GeneralService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Method to provide General Service using Dagger
 */
public final class ProductInfoOrderDetailPagerModule_ProvideGeneralServiceFactory implements Factory<GeneralService> {
  private final ProductInfoOrderDetailPagerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProductInfoOrderDetailPagerModule_ProvideGeneralServiceFactory(ProductInfoOrderDetailPagerModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GeneralService get() {
    // As in the other service factories here, nothing is cached: each get asks for Retrofit again
    // and calls the module again, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideGeneralService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeneralService> create(ProductInfoOrderDetailPagerModule module, Provider<Retrofit> retrofitProvider) {
    return new ProductInfoOrderDetailPagerModule_ProvideGeneralServiceFactory(module, retrofitProvider);
  }
}

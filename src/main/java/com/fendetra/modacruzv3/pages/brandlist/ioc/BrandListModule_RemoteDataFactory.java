/*
 * Supplies the brand list remote data source by passing a ProductService from its provider to
 * BrandListModule.remoteData. The add-product remote factory needs three services, but this one
 * takes only ProductService. The returned remote source is one of the inputs the repository
 * factory requests, and a null result is rejected with a NullPointerException.
 */
package com.fendetra.modacruzv3.pages.brandlist.ioc;

import com.fendetra.modacruzv3.data.request.ProductService;
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrandListModule_RemoteDataFactory
    implements Factory<BrandListDataContract.Remote> {
  private final BrandListModule module;

  private final Provider<ProductService> serviceProvider;

  public BrandListModule_RemoteDataFactory(
      BrandListModule module, Provider<ProductService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BrandListDataContract.Remote get() {
    return Preconditions.checkNotNull(
        module.remoteData(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BrandListDataContract.Remote> create(
      BrandListModule module, Provider<ProductService> serviceProvider) {
    return new BrandListModule_RemoteDataFactory(module, serviceProvider);
  }
}

/*
 * Supplies the brand-list Remote data source, whose contract lives in the brandlist package
 * although the module belongs to the filter brand list. Each get() takes a ProductService from its
 * provider and passes it to the module's remoteBrandData, so the result is built on whatever
 * service that provider returns at that moment.
 */
package com.fendetra.modacruzv3.pages.filterbrandlist.ioc;

import com.fendetra.modacruzv3.data.request.ProductService;
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterBrandListModule_RemoteBrandDataFactory implements Factory<BrandListDataContract.Remote> {
  private final FilterBrandListModule module;

  private final Provider<ProductService> serviceProvider;

  public FilterBrandListModule_RemoteBrandDataFactory(FilterBrandListModule module,
      Provider<ProductService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BrandListDataContract.Remote get() {
    // The service is fetched before the module is called; a null data source throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.remoteBrandData(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BrandListDataContract.Remote> create(FilterBrandListModule module,
      Provider<ProductService> serviceProvider) {
    return new FilterBrandListModule_RemoteBrandDataFactory(module, serviceProvider);
  }
}

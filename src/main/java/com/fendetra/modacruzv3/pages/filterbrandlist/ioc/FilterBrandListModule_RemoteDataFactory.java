/*
 * Supplies the filter brand list's own Remote data source, beside the brand-list Remote built from
 * the same kind of ProductService. Each get() takes a service from its provider and passes it to
 * the module's remoteData, and nothing is kept between calls, so repeated calls ask the module
 * again.
 */
package com.fendetra.modacruzv3.pages.filterbrandlist.ioc;

import com.fendetra.modacruzv3.data.request.ProductService;
import com.fendetra.modacruzv3.pages.filterbrandlist.model.FilterBrandListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterBrandListModule_RemoteDataFactory implements Factory<FilterBrandListDataContract.Remote> {
  private final FilterBrandListModule module;

  private final Provider<ProductService> serviceProvider;

  public FilterBrandListModule_RemoteDataFactory(FilterBrandListModule module,
      Provider<ProductService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FilterBrandListDataContract.Remote get() {
    // A null return from remoteData becomes a NullPointerException here, carrying the message
    // below.
    return Preconditions.checkNotNull(module.remoteData(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterBrandListDataContract.Remote> create(FilterBrandListModule module,
      Provider<ProductService> serviceProvider) {
    return new FilterBrandListModule_RemoteDataFactory(module, serviceProvider);
  }
}

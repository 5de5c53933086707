/*
 * Yields FilterContract.Remote for the filter page by calling FilterModule.remoteData with a
 * ProductService taken from productServiceProvider on each get(). Any reuse of the result depends
 * on how the caller wraps this factory.
 */
package com.fendetra.modacruzv3.pages.filter.ioc;

import com.fendetra.modacruzv3.data.request.ProductService;
import com.fendetra.modacruzv3.pages.filter.model.FilterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterModule_RemoteDataFactory implements Factory<FilterContract.Remote> {
  private final FilterModule module;

  private final Provider<ProductService> productServiceProvider;

  public FilterModule_RemoteDataFactory(FilterModule module,
      Provider<ProductService> productServiceProvider) {
    this.module = module;
    this.productServiceProvider = productServiceProvider;
  }

  @Override
  public FilterContract.Remote get() {
    // Checking the module result here means a null Remote fails at resolution time with
    // NullPointerException, not later at first use.
    return Preconditions.checkNotNull(
        module.remoteData(productServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterContract.Remote> create(FilterModule module,
      Provider<ProductService> productServiceProvider) {
    return new FilterModule_RemoteDataFactory(module, productServiceProvider);
  }
}

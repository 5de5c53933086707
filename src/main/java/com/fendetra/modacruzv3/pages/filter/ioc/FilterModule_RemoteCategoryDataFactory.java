/*
 * Produces a CategoryListDataContract.Remote: get() pulls a ProductService from serviceProvider
 * and passes it to FilterModule.remoteCategoryData. Both steps repeat on every call, because
 * nothing is stored here beyond the module and the provider.
 */
package com.fendetra.modacruzv3.pages.filter.ioc;

import com.fendetra.modacruzv3.data.request.ProductService;
import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterModule_RemoteCategoryDataFactory implements Factory<CategoryListDataContract.Remote> {
  private final FilterModule module;

  private final Provider<ProductService> serviceProvider;

  public FilterModule_RemoteCategoryDataFactory(FilterModule module,
      Provider<ProductService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CategoryListDataContract.Remote get() {
    // The service is resolved before the module runs, and a null result becomes a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.remoteCategoryData(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryListDataContract.Remote> create(FilterModule module,
      Provider<ProductService> serviceProvider) {
    return new FilterModule_RemoteCategoryDataFactory(module, serviceProvider);
  }
}

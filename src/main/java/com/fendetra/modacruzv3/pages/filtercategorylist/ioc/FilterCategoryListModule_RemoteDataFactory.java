/*
 * Builds the CategoryListDataContract.Remote data source by taking a ProductService from its
 * provider and passing it to the module's remoteData method. Its provider has the type that the
 * ProvideProductService factory supplies, so when the two are wired together the chain runs from
 * Retrofit to ProductService to Remote.
 */
package com.fendetra.modacruzv3.pages.filtercategorylist.ioc;

import com.fendetra.modacruzv3.data.request.ProductService;
import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterCategoryListModule_RemoteDataFactory implements Factory<CategoryListDataContract.Remote> {
  private final FilterCategoryListModule module;

  private final Provider<ProductService> serviceProvider;

  public FilterCategoryListModule_RemoteDataFactory(FilterCategoryListModule module,
      Provider<ProductService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CategoryListDataContract.Remote get() {
    // serviceProvider.get() runs first, so a failure while building the service surfaces here
    // before remoteData is called. A null Remote throws NullPointerException.
    return Preconditions.checkNotNull(
        module.remoteData(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryListDataContract.Remote> create(FilterCategoryListModule module,
      Provider<ProductService> serviceProvider) {
    return new FilterCategoryListModule_RemoteDataFactory(module, serviceProvider);
  }
}

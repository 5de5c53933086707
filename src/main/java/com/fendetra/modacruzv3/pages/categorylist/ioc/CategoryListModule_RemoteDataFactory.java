/*
 * Builds the remote data source for the category list by taking a ProductService from its provider
 * and passing it to module.remoteData on each get() call. If the service provider fails, the
 * failure surfaces from get() before the module is called.
 */
package com.fendetra.modacruzv3.pages.categorylist.ioc;

import com.fendetra.modacruzv3.data.request.ProductService;
import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryListModule_RemoteDataFactory implements Factory<CategoryListDataContract.Remote> {
  private final CategoryListModule module;

  private final Provider<ProductService> serviceProvider;

  public CategoryListModule_RemoteDataFactory(CategoryListModule module,
      Provider<ProductService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CategoryListDataContract.Remote get() {
    // A null remote source from the module is replaced by NullPointerException with this message.
    return Preconditions.checkNotNull(module.remoteData(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryListDataContract.Remote> create(CategoryListModule module,
      Provider<ProductService> serviceProvider) {
    return new CategoryListModule_RemoteDataFactory(module, serviceProvider);
  }
}

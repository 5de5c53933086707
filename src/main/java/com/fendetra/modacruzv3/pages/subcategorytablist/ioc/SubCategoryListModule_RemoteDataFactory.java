/*
 * Supplies the remote data source by handing the product service from serviceProvider to the
 * module's remoteData method and rejecting a null result. Nothing is stored here between calls,
 * because the component caches the result with DoubleCheck. The first get() on the service
 * provider is what makes Retrofit be read from the CoreComponent to build the service.
 */
package com.fendetra.modacruzv3.pages.subcategorytablist.ioc;

import com.fendetra.modacruzv3.data.request.ProductService;
import com.fendetra.modacruzv3.pages.categorytablist.model.CategoryTabListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubCategoryListModule_RemoteDataFactory implements Factory<CategoryTabListDataContract.Remote> {
  private final SubCategoryListModule module;

  private final Provider<ProductService> serviceProvider;

  public SubCategoryListModule_RemoteDataFactory(SubCategoryListModule module,
      Provider<ProductService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CategoryTabListDataContract.Remote get() {
    return Preconditions.checkNotNull(
        module.remoteData(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryTabListDataContract.Remote> create(SubCategoryListModule module,
      Provider<ProductService> serviceProvider) {
    return new SubCategoryListModule_RemoteDataFactory(module, serviceProvider);
  }
}

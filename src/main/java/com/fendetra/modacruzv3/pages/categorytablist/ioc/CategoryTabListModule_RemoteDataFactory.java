package com.fendetra.modacruzv3.pages.categorytablist.ioc;

import com.fendetra.modacruzv3.data.request.ProductService;
import com.fendetra.modacruzv3.pages.categorytablist.model.CategoryTabListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps a ProductService, obtained from its provider on each get(), into the tab list's remote
 * data source via the module's remoteData. It sits between the product-service factory and the
 * repository factory in the data chain.
 */
public final class CategoryTabListModule_RemoteDataFactory implements Factory<CategoryTabListDataContract.Remote> {
  private final CategoryTabListModule module;

  private final Provider<ProductService> serviceProvider;

  public CategoryTabListModule_RemoteDataFactory(CategoryTabListModule module,
      Provider<ProductService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CategoryTabListDataContract.Remote get() {
    // The service is fetched before the module call. A null remote source is rejected with
    // NullPointerException and the message.
    return Preconditions.checkNotNull(module.remoteData(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This mirrors the constructor, taking the module and the ProductService provider.
   */
  public static Factory<CategoryTabListDataContract.Remote> create(CategoryTabListModule module,
      Provider<ProductService> serviceProvider) {
    return new CategoryTabListModule_RemoteDataFactory(module, serviceProvider);
  }
}

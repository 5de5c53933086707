/*
 * Supplies the ProductService by taking a Retrofit instance from its provider and letting
 * module.provideProductService build the service from it on each get() call.
 */
package com.fendetra.modacruzv3.pages.categorylist.ioc;

import com.fendetra.modacruzv3.data.request.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CategoryListModule_ProvideProductServiceFactory implements Factory<ProductService> {
  private final CategoryListModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CategoryListModule_ProvideProductServiceFactory(CategoryListModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductService get() {
    // The Retrofit provider is read first. A null service from the module is turned into
    // NullPointerException with the message below rather than returned.
    return Preconditions.checkNotNull(module.provideProductService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductService> create(CategoryListModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CategoryListModule_ProvideProductServiceFactory(module, retrofitProvider);
  }
}

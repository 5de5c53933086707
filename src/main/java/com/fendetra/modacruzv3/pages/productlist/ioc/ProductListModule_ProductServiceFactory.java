/*
 * Derives the ProductService from a Retrofit instance by passing the value of the stored Retrofit
 * provider to the module's productService method.
 */
package com.fendetra.modacruzv3.pages.productlist.ioc;

import com.fendetra.modacruzv3.data.request.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductListModule_ProductServiceFactory implements Factory<ProductService> {
  private final ProductListModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProductListModule_ProductServiceFactory(ProductListModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Nothing is cached: every get reads Retrofit and calls the module again. A null service is
   * turned into a NullPointerException by checkNotNull.
   */
  @Override
  public ProductService get() {  
    return Preconditions.checkNotNull(
        module.productService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductService> create(ProductListModule module, Provider<Retrofit> retrofitProvider) {
    return new ProductListModule_ProductServiceFactory(module, retrofitProvider);
  }
}

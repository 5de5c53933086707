/*
 * Builds the product service by passing the Retrofit instance from its provider to the module's
 * productService method.
 */
package com.fendetra.modacruzv3.pages.productdetail.ioc;

import com.fendetra.modacruzv3.data.request.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductDetailModule_ProductServiceFactory implements Factory<ProductService> {
  private final ProductDetailModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProductDetailModule_ProductServiceFactory(
      ProductDetailModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductService get() {
    // The result has the ProductService type that the remote cart data factory takes as its third
    // dependency. Retrofit is fetched anew on each call, and a null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.productService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductService> create(
      ProductDetailModule module, Provider<Retrofit> retrofitProvider) {
    return new ProductDetailModule_ProductServiceFactory(module, retrofitProvider);
  }
}

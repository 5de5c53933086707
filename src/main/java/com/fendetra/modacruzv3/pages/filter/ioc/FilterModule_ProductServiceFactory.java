/*
 * Supplies ProductService by resolving a Retrofit instance and asking module.productService to
 * build the service from it.
 */
package com.fendetra.modacruzv3.pages.filter.ioc;

import com.fendetra.modacruzv3.data.request.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FilterModule_ProductServiceFactory implements Factory<ProductService> {
  private final FilterModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FilterModule_ProductServiceFactory(
      FilterModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductService get() {
    // Retrofit is looked up on each call and the service is not cached here. A null service throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.productService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductService> create(
      FilterModule module, Provider<Retrofit> retrofitProvider) {
    return new FilterModule_ProductServiceFactory(module, retrofitProvider);
  }
}

/*
 * Supplies a ProductService by taking a Retrofit from its provider and handing it to the module's
 * provideProductService. Nothing is cached, so every get() asks both the provider and the module
 * again, and two callers share a service only if the module returns the same one.
 */
package com.fendetra.modacruzv3.pages.filterbrandlist.ioc;

import com.fendetra.modacruzv3.data.request.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FilterBrandListModule_ProvideProductServiceFactory implements Factory<ProductService> {
  private final FilterBrandListModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FilterBrandListModule_ProvideProductServiceFactory(FilterBrandListModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductService get() {
    // The Retrofit is fetched first; a null service from the module throws NullPointerException
    // with the message below instead of reaching a consumer.
    return Preconditions.checkNotNull(module.provideProductService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductService> create(FilterBrandListModule module,
      Provider<Retrofit> retrofitProvider) {
    return new FilterBrandListModule_ProvideProductServiceFactory(module, retrofitProvider);
  }
}

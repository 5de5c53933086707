/*
 * Supplies a ProductService by handing a Retrofit instance, read from its provider on each get()
 * call, to BrandListModule.provideProductService. ProductService is the only input that
 * BrandListModule_RemoteDataFactory needs, and AddProductModule_RemoteDataFactory also takes one.
 * A null service raises a NullPointerException.
 */
package com.fendetra.modacruzv3.pages.brandlist.ioc;

import com.fendetra.modacruzv3.data.request.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BrandListModule_ProvideProductServiceFactory
    implements Factory<ProductService> {
  private final BrandListModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BrandListModule_ProvideProductServiceFactory(
      BrandListModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductService get() {
    return Preconditions.checkNotNull(
        module.provideProductService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductService> create(
      BrandListModule module, Provider<Retrofit> retrofitProvider) {
    return new BrandListModule_ProvideProductServiceFactory(module, retrofitProvider);
  }
}

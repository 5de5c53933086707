/*
 * Produces the ProductService by handing a Retrofit instance from its provider to the module's
 * provideProductService method.
 */
package com.fendetra.modacruzv3.pages.addproduct.ioc;

import com.fendetra.modacruzv3.data.request.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddProductModule_ProvideProductServiceFactory
    implements Factory<ProductService> {
  private final AddProductModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AddProductModule_ProvideProductServiceFactory(
      AddProductModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Retrofit is fetched and provideProductService is called on each get, with no caching here. A
   * null return throws a NullPointerException carrying the message below.
   */
  @Override
  public ProductService get() {
    return Preconditions.checkNotNull(
        module.provideProductService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module and provider; nothing is fetched until get.
   */
  public static Factory<ProductService> create(
      AddProductModule module, Provider<Retrofit> retrofitProvider) {
    return new AddProductModule_ProvideProductServiceFactory(module, retrofitProvider);
  }
}

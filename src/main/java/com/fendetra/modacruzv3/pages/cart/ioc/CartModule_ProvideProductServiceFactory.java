/*
 * Obtains a ProductService by giving the current Retrofit from its provider to
 * CartModule.provideProductService. The module and the provider are fixed at construction, and get
 * dereferences both, so neither may be null. The returned service is checked, and a null raises
 * NullPointerException.
 */
package com.fendetra.modacruzv3.pages.cart.ioc;

import com.fendetra.modacruzv3.data.request.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CartModule_ProvideProductServiceFactory implements Factory<ProductService> {
  private final CartModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CartModule_ProvideProductServiceFactory(
      CartModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override public ProductService get() {
    return Preconditions.checkNotNull(
        module.provideProductService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductService> create(
      CartModule module, Provider<Retrofit> retrofitProvider) {
    return new CartModule_ProvideProductServiceFactory(module, retrofitProvider);
  }
}

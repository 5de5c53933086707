/*
 * Produces a BasketService by handing the Retrofit from its provider to the module's basketService
 * method, and rejects a null result with a NullPointerException.
 */
package com.fendetra.modacruzv3.pages.productdetail.ioc;

import com.fendetra.modacruzv3.data.request.BasketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductDetailModule_BasketServiceFactory implements Factory<BasketService> {
  private final ProductDetailModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProductDetailModule_BasketServiceFactory(ProductDetailModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BasketService get() {
    // Each get() repeats both calls; DaggerProductDetailComponent wraps this factory in
    // DoubleCheck, so there it runs once per component.
    return Preconditions.checkNotNull(module.basketService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BasketService> create(ProductDetailModule module,
      Provider<Retrofit> retrofitProvider) {
    // Stores both arguments without calling them, so a failing Retrofit provider only surfaces on
    // the first get().
    return new ProductDetailModule_BasketServiceFactory(module, retrofitProvider);
  }
}

/*
 * Builds the checkout service by passing the Retrofit instance from its provider to the module's
 * checkOutService method each time get() is called.
 */
package com.fendetra.modacruzv3.pages.productdetail.ioc;

import com.fendetra.modacruzv3.data.request.CheckoutService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductDetailModule_CheckOutServiceFactory implements Factory<CheckoutService> {
  private final ProductDetailModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProductDetailModule_CheckOutServiceFactory(
      ProductDetailModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CheckoutService get() {
    // The Retrofit provider is queried on every call, so reuse of the client depends on that
    // provider. A null service throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.checkOutService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CheckoutService> create(
      ProductDetailModule module, Provider<Retrofit> retrofitProvider) {
    return new ProductDetailModule_CheckOutServiceFactory(module, retrofitProvider);
  }
}

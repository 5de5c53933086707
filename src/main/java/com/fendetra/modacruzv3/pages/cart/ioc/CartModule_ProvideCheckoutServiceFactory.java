/*
 * Turns a Retrofit instance into a CheckoutService through CartModule.provideCheckoutService. The
 * Retrofit provider is consulted on every get, so constructing this object does not call it. A
 * null service from the module throws NullPointerException with the fixed message instead of being
 * returned.
 */
package com.fendetra.modacruzv3.pages.cart.ioc;

import com.fendetra.modacruzv3.data.request.CheckoutService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CartModule_ProvideCheckoutServiceFactory implements Factory<CheckoutService> {
  private final CartModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CartModule_ProvideCheckoutServiceFactory(
      CartModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override public CheckoutService get() {
    return Preconditions.checkNotNull(
        module.provideCheckoutService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CheckoutService> create(
      CartModule module, Provider<Retrofit> retrofitProvider) {
    return new CartModule_ProvideCheckoutServiceFactory(module, retrofitProvider);
  }
}

/*
 * Assembles a CartContract.Remote by fetching a BasketService, a CheckoutService and a
 * ProductService from their providers and passing them to CartModule.remoteData. Only the
 * providers are stored, so none of the three services is requested until get runs, and each get
 * fetches all three again. The result goes through the same null check as the other module
 * factories, so a null Remote becomes a NullPointerException.
 */
package com.fendetra.modacruzv3.pages.cart.ioc;

import com.fendetra.modacruzv3.data.request.BasketService;
import com.fendetra.modacruzv3.data.request.CheckoutService;
import com.fendetra.modacruzv3.data.request.ProductService;
import com.fendetra.modacruzv3.pages.cart.model.CartContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartModule_RemoteDataFactory implements Factory<CartContract.Remote> {
  private final CartModule module;

  private final Provider<BasketService> basketServiceProvider;

  private final Provider<CheckoutService> checkoutServiceProvider;

  private final Provider<ProductService> productServiceProvider;

  public CartModule_RemoteDataFactory(
      CartModule module,
      Provider<BasketService> basketServiceProvider,
      Provider<CheckoutService> checkoutServiceProvider,
      Provider<ProductService> productServiceProvider) {
    this.module = module;
    this.basketServiceProvider = basketServiceProvider;
    this.checkoutServiceProvider = checkoutServiceProvider;
    this.productServiceProvider = productServiceProvider;
  }

  @Override public CartContract.Remote get() {
    // The services are requested from left to right: basket, then checkout, then product. This is
    // also the order in which any construction behind those providers runs when get is called.
    return Preconditions.checkNotNull(
        module.remoteData(
            basketServiceProvider.get(), checkoutServiceProvider.get(), productServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CartContract.Remote> create(
      CartModule module,
      Provider<BasketService> basketServiceProvider,
      Provider<CheckoutService> checkoutServiceProvider,
      Provider<ProductService> productServiceProvider) {
    return new CartModule_RemoteDataFactory(
        module, basketServiceProvider, checkoutServiceProvider, productServiceProvider);
  }
}

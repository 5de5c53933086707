/*
 * Supplies the remote cart data source by passing basket, checkout and product services to the
 * module's remoteCartData method. Its result has the CartContract.Remote type that the cart
 * repository factory takes. Two of its inputs, CheckoutService and ProductService, are the types
 * built from Retrofit by the checkout-service and product-service factories.
 */
package com.fendetra.modacruzv3.pages.productdetail.ioc;

import com.fendetra.modacruzv3.data.request.BasketService;
import com.fendetra.modacruzv3.data.request.CheckoutService;
import com.fendetra.modacruzv3.data.request.ProductService;
import com.fendetra.modacruzv3.pages.cart.model.CartContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDetailModule_RemoteCartDataFactory implements Factory<CartContract.Remote> {
  private final ProductDetailModule module;

  private final Provider<BasketService> basketServiceProvider;

  private final Provider<CheckoutService> checkoutServiceProvider;

  private final Provider<ProductService> productServiceProvider;

  public ProductDetailModule_RemoteCartDataFactory(
      ProductDetailModule module,
      Provider<BasketService> basketServiceProvider,
      Provider<CheckoutService> checkoutServiceProvider,
      Provider<ProductService> productServiceProvider) {
    this.module = module;
    this.basketServiceProvider = basketServiceProvider;
    this.checkoutServiceProvider = checkoutServiceProvider;
    this.productServiceProvider = productServiceProvider;
  }

  @Override
  public CartContract.Remote get() {
    // Each call reads the basket, checkout and product providers in that order before invoking
    // remoteCartData, so any failure while building a service surfaces here. A null data source
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.remoteCartData(
            basketServiceProvider.get(),
            checkoutServiceProvider.get(),
            productServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CartContract.Remote> create(
      ProductDetailModule module,
      Provider<BasketService> basketServiceProvider,
      Provider<CheckoutService> checkoutServiceProvider,
      Provider<ProductService> productServiceProvider) {
    return new ProductDetailModule_RemoteCartDataFactory(module, basketServiceProvider, checkoutServiceProvider, productServiceProvider);
  }
}

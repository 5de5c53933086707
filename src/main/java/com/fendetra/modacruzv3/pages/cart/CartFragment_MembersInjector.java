/*
 * Fills the three injectable fields of a CartFragment from three Providers: a
 * CartViewModelFactory, a CartAdapter and a BasketProductListAdapter. The providers are captured
 * once, through create or the constructor. injectMembers then asks each provider for a value and
 * hands it to the matching static inject method, which writes the field directly. The static
 * setters need no provider, so they can also be called on their own when the values are already in
 * hand.
 */
package com.fendetra.modacruzv3.pages.cart;

import com.fendetra.modacruzv3.pages.cart.viewmodel.CartViewModelFactory;
import com.fendetra.modacruzv3.pages.productlist.BasketProductListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
  private final Provider<CartViewModelFactory> viewModelFactoryProvider;

  private final Provider<CartAdapter> cartAdapterProvider;

  private final Provider<BasketProductListAdapter> productListAdapterProvider;

  public CartFragment_MembersInjector(Provider<CartViewModelFactory> viewModelFactoryProvider,
      Provider<CartAdapter> cartAdapterProvider,
      Provider<BasketProductListAdapter> productListAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.cartAdapterProvider = cartAdapterProvider;
    this.productListAdapterProvider = productListAdapterProvider;
  }

  public static MembersInjector<CartFragment> create(
      Provider<CartViewModelFactory> viewModelFactoryProvider,
      Provider<CartAdapter> cartAdapterProvider,
      Provider<BasketProductListAdapter> productListAdapterProvider) {
    return new CartFragment_MembersInjector(
        viewModelFactoryProvider, cartAdapterProvider, productListAdapterProvider);
  }

  @Override
  public void injectMembers(CartFragment instance) {
    // Every call to injectMembers calls get on all three providers. Whether two fragments share an
    // adapter or a factory therefore depends on what those providers return, not on this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCartAdapter(instance, cartAdapterProvider.get());
    injectProductListAdapter(instance, productListAdapterProvider.get());
  }

  public static void injectViewModelFactory(
      CartFragment instance, CartViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCartAdapter(CartFragment instance, CartAdapter cartAdapter) {
    instance.cartAdapter = cartAdapter;
  }

  public static void injectProductListAdapter(
      CartFragment instance, BasketProductListAdapter productListAdapter) {
    instance.productListAdapter = productListAdapter;
  }
}

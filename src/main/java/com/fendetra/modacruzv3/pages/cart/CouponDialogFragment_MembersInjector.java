/*
 * Sets the viewModelFactory field of a CouponDialogFragment from a Provider of
 * CartViewModelFactory that is kept from construction. injectMembers takes a value from that
 * provider on each call and passes it to the static injectViewModelFactory. That method assigns
 * the field directly and also works without any provider.
 */
package com.fendetra.modacruzv3.pages.cart;

import com.fendetra.modacruzv3.pages.cart.viewmodel.CartViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponDialogFragment_MembersInjector implements MembersInjector<CouponDialogFragment> {
  private final Provider<CartViewModelFactory> viewModelFactoryProvider;

  public CouponDialogFragment_MembersInjector(
      Provider<CartViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CouponDialogFragment> create(
      Provider<CartViewModelFactory> viewModelFactoryProvider) {
    return new CouponDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CouponDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      CouponDialogFragment instance, CartViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

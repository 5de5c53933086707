/*
 * Gives a PaymentWebActivity its viewModelFactory. The stored Provider of CartViewModelFactory is
 * only read when injectMembers runs. The value is then written by the static
 * injectViewModelFactory, which can equally be called with a factory obtained some other way.
 */
package com.fendetra.modacruzv3.pages.cart;

import com.fendetra.modacruzv3.pages.cart.viewmodel.CartViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentWebActivity_MembersInjector implements MembersInjector<PaymentWebActivity> {
  private final Provider<CartViewModelFactory> viewModelFactoryProvider;

  public PaymentWebActivity_MembersInjector(
      Provider<CartViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PaymentWebActivity> create(
      Provider<CartViewModelFactory> viewModelFactoryProvider) {
    return new PaymentWebActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentWebActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      PaymentWebActivity instance, CartViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

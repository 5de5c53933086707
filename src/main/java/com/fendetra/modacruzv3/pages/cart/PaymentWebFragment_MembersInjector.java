/*
 * Writes a CartViewModelFactory into the viewModelFactory field of a PaymentWebFragment. The
 * constructor and create only keep the provider. Each injectMembers call fetches a fresh value
 * from it and assigns that value through the static injectViewModelFactory, which performs no
 * checks of its own.
 */
package com.fendetra.modacruzv3.pages.cart;

import com.fendetra.modacruzv3.pages.cart.viewmodel.CartViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentWebFragment_MembersInjector implements MembersInjector<PaymentWebFragment> {
  private final Provider<CartViewModelFactory> viewModelFactoryProvider;

  public PaymentWebFragment_MembersInjector(
      Provider<CartViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PaymentWebFragment> create(
      Provider<CartViewModelFactory> viewModelFactoryProvider) {
    return new PaymentWebFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentWebFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      PaymentWebFragment instance, CartViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

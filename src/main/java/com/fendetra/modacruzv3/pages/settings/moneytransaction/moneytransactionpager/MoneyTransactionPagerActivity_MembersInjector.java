/*
 * Sets the view model factory and the adapter on a MoneyTransactionPagerActivity from two
 * providers given at construction. injectMembers takes one value from each provider and passes
 * them to the two static setters, which write straight into the activity's fields. Those fields
 * must therefore be reachable from this package. The component in the ioc package calls the static
 * setters directly with its own cached providers and does not go through an instance of this
 * class.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager;

import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.viewmodel.MoneyTransactionPagerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoneyTransactionPagerActivity_MembersInjector
    implements MembersInjector<MoneyTransactionPagerActivity> {
  private final Provider<MoneyTransactionPagerViewModelFactory> viewModelFactoryProvider;

  private final Provider<MoneyTransactionsAdapter> adapterProvider;

  public MoneyTransactionPagerActivity_MembersInjector(
      Provider<MoneyTransactionPagerViewModelFactory> viewModelFactoryProvider,
      Provider<MoneyTransactionsAdapter> adapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MoneyTransactionPagerActivity> create(
      Provider<MoneyTransactionPagerViewModelFactory> viewModelFactoryProvider,
      Provider<MoneyTransactionsAdapter> adapterProvider) {
    return new MoneyTransactionPagerActivity_MembersInjector(
        viewModelFactoryProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MoneyTransactionPagerActivity instance) {
    // The factory is fetched and assigned before the adapter. Each call asks both providers again,
    // so whether repeated injection reuses the same objects depends on the providers passed in.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectViewModelFactory(
      MoneyTransactionPagerActivity instance, MoneyTransactionPagerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdapter(
      MoneyTransactionPagerActivity instance, MoneyTransactionsAdapter adapter) {
    instance.adapter = adapter;
  }
}

/*
 * Gives a MoneyTransactionsFragment its view-model factory through Dagger member injection. The
 * injector keeps only the Provider passed to its constructor or to create. injectMembers fetches a
 * factory from it on every call and assigns it through the static injectViewModelFactory, so a
 * fragment injected twice gets the result of a second get().
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction;

import com.fendetra.modacruzv3.pages.settings.moneytransaction.viewmodel.MoneyTransactionViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoneyTransactionsFragment_MembersInjector
    implements MembersInjector<MoneyTransactionsFragment> {
  private final Provider<MoneyTransactionViewModelFactory> viewModelFactoryProvider;

  public MoneyTransactionsFragment_MembersInjector(
      Provider<MoneyTransactionViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MoneyTransactionsFragment> create(
      Provider<MoneyTransactionViewModelFactory> viewModelFactoryProvider) {
    return new MoneyTransactionsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MoneyTransactionsFragment instance) {
    // The provider is called here at injection time, not when the injector is constructed.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MoneyTransactionsFragment instance,
      MoneyTransactionViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

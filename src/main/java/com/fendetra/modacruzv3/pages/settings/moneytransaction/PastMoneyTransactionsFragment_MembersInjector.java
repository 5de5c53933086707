/*
 * Injects three dependencies into a PastMoneyTransactionsFragment: the view-model factory, a
 * LinearLayoutManager and a PastTransactionAdapter. Each dependency has its own Provider, held
 * from construction. injectMembers asks each provider in turn and hands the result to a matching
 * static setter, which writes the field directly. The three setters are independent, so a caller
 * may set any one of them without the others.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendetra.modacruzv3.pages.settings.moneytransaction.viewmodel.MoneyTransactionViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PastMoneyTransactionsFragment_MembersInjector
    implements MembersInjector<PastMoneyTransactionsFragment> {
  private final Provider<MoneyTransactionViewModelFactory> viewModelFactoryProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<PastTransactionAdapter> transactionAdapterProvider;

  public PastMoneyTransactionsFragment_MembersInjector(
      Provider<MoneyTransactionViewModelFactory> viewModelFactoryProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<PastTransactionAdapter> transactionAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.transactionAdapterProvider = transactionAdapterProvider;
  }

  public static MembersInjector<PastMoneyTransactionsFragment> create(
      Provider<MoneyTransactionViewModelFactory> viewModelFactoryProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<PastTransactionAdapter> transactionAdapterProvider) {
    // The argument order must match the constructor: view-model factory, layout manager, then
    // adapter provider. All three are Provider types with different type arguments, so a swap
    // fails to compile.
    return new PastMoneyTransactionsFragment_MembersInjector(viewModelFactoryProvider, linearLayoutManagerProvider, transactionAdapterProvider);
  }

  @Override
  public void injectMembers(PastMoneyTransactionsFragment instance) {
    // The order is fixed: factory, then layout manager, then adapter. If a provider throws, the
    // later fields stay unset while the earlier ones remain assigned.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectTransactionAdapter(instance, transactionAdapterProvider.get());
  }

  public static void injectViewModelFactory(PastMoneyTransactionsFragment instance,
      MoneyTransactionViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLinearLayoutManager(PastMoneyTransactionsFragment instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectTransactionAdapter(PastMoneyTransactionsFragment instance,
      PastTransactionAdapter transactionAdapter) {
    instance.transactionAdapter = transactionAdapter;
  }
}

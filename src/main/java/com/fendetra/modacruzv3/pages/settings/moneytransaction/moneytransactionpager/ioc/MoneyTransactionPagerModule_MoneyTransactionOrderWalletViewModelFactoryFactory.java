/*
 * Builds the MoneyTransactionPagerViewModelFactory from a repository and a CompositeDisposable.
 * Both are fetched from providers on each get() and passed to the module's
 * moneyTransactionOrderWalletViewModelFactory method.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.ioc;

import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.model.MoneyTransactionPagerContract;
import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.viewmodel.MoneyTransactionPagerViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MoneyTransactionPagerModule_MoneyTransactionOrderWalletViewModelFactoryFactory implements Factory<MoneyTransactionPagerViewModelFactory> {
  private final MoneyTransactionPagerModule module;

  private final Provider<MoneyTransactionPagerContract.Repository> moneyTransactionAccountContractProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MoneyTransactionPagerModule_MoneyTransactionOrderWalletViewModelFactoryFactory(
      MoneyTransactionPagerModule module,
      Provider<MoneyTransactionPagerContract.Repository> moneyTransactionAccountContractProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.moneyTransactionAccountContractProvider = moneyTransactionAccountContractProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MoneyTransactionPagerViewModelFactory get() {
    // Java evaluates arguments left to right, so the repository comes first. Traced through the
    // component: the first call builds the repository, which itself pulls and caches a new
    // CompositeDisposable. The second argument then returns that cached object, so the view model
    // factory and the repository hold the same disposable. A null from the module throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.moneyTransactionOrderWalletViewModelFactory(
        moneyTransactionAccountContractProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MoneyTransactionPagerViewModelFactory> create(
      MoneyTransactionPagerModule module,
      Provider<MoneyTransactionPagerContract.Repository> moneyTransactionAccountContractProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MoneyTransactionPagerModule_MoneyTransactionOrderWalletViewModelFactoryFactory(
        module, moneyTransactionAccountContractProvider, compositeDisposableProvider);
  }
}

/*
 * Builds a MoneyTransactionViewModelFactory, the type the member injectors in this package assign
 * to viewModelFactory. Its inputs are a Repository and a CompositeDisposable. Each get() pulls the
 * repository from its provider, then a CompositeDisposable, and passes both to the module's
 * moneyTransactionViewModelFactory method. Nothing is kept between calls.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.ioc;

import com.fendetra.modacruzv3.pages.settings.moneytransaction.model.MoneyTransactionAccountContract;
import com.fendetra.modacruzv3.pages.settings.moneytransaction.viewmodel.MoneyTransactionViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MoneyTransactionModule_MoneyTransactionViewModelFactoryFactory
    implements Factory<MoneyTransactionViewModelFactory> {
  private final MoneyTransactionModule module;

  /**
   * Despite the field name, this supplies the Repository interface nested in
   * MoneyTransactionAccountContract, not the contract itself.
   */
  private final Provider<MoneyTransactionAccountContract.Repository> moneyTransactionAccountContractProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MoneyTransactionModule_MoneyTransactionViewModelFactoryFactory(
      MoneyTransactionModule module,
      Provider<MoneyTransactionAccountContract.Repository> moneyTransactionAccountContractProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.moneyTransactionAccountContractProvider = moneyTransactionAccountContractProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  @SuppressWarnings("nullness")
  public MoneyTransactionViewModelFactory get() {
    // Arguments are evaluated left to right, so the repository is obtained before the
    // CompositeDisposable. A null factory from the module throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.moneyTransactionViewModelFactory(moneyTransactionAccountContractProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MoneyTransactionViewModelFactory> create(MoneyTransactionModule module,
      Provider<MoneyTransactionAccountContract.Repository> moneyTransactionAccountContractProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // The parameter order is module, repository provider, then disposable provider, matching the
    // constructor.
    return new MoneyTransactionModule_MoneyTransactionViewModelFactoryFactory(module, moneyTransactionAccountContractProvider, compositeDisposableProvider);
  }
}

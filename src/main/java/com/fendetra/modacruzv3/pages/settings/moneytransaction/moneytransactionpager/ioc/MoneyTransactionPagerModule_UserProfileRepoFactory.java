/*
 * Builds the MoneyTransactionPagerContract.Repository from the remote data source, a Scheduler and
 * a CompositeDisposable. Each is fetched from its provider on every get() and passed to the
 * module's userProfileRepo method.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.model.MoneyTransactionPagerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MoneyTransactionPagerModule_UserProfileRepoFactory
    implements Factory<MoneyTransactionPagerContract.Repository> {
  private final MoneyTransactionPagerModule module;

  private final Provider<MoneyTransactionPagerContract.Remote> remoteProvider;

  /**
   * In the component, this provider reads straight from the CoreComponent without caching.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MoneyTransactionPagerModule_UserProfileRepoFactory(
      MoneyTransactionPagerModule module,
      Provider<MoneyTransactionPagerContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MoneyTransactionPagerContract.Repository get() {
    // Arguments resolve in the order remote, scheduler, disposable. In the component, the first
    // call therefore builds all three services and the remote before the scheduler is requested.
    // The disposable created here is the one later given to the view model factory. A null from
    // the module or from CoreComponent.scheduler() throws NullPointerException.
    return Preconditions.checkNotNull(
        module.userProfileRepo(
            remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MoneyTransactionPagerContract.Repository> create(
      MoneyTransactionPagerModule module,
      Provider<MoneyTransactionPagerContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MoneyTransactionPagerModule_UserProfileRepoFactory(
        module, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}

/*
 * Produces the Repository of MoneyTransactionAccountContract, the type the view-model factory
 * factory in this package takes. Its inputs are a Remote, a Scheduler and a CompositeDisposable.
 * Each get() fetches one of each from its provider and passes them to the module's userProfileRepo
 * method, whose result must be non-null.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.settings.moneytransaction.model.MoneyTransactionAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MoneyTransactionModule_UserProfileRepoFactory
    implements Factory<MoneyTransactionAccountContract.Repository> {
  private final MoneyTransactionModule module;

  private final Provider<MoneyTransactionAccountContract.Remote> remoteProvider;

  /**
   * This Scheduler is the project's own type from core.networking, not an RxJava Scheduler.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MoneyTransactionModule_UserProfileRepoFactory(MoneyTransactionModule module,
      Provider<MoneyTransactionAccountContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  @SuppressWarnings("nullness")
  public MoneyTransactionAccountContract.Repository get() {
    // The Remote is fetched first, then the Scheduler, then the CompositeDisposable. A null
    // repository from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.userProfileRepo(remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The arguments follow the constructor order: module, remote, scheduler, then disposable
   * providers.
   */
  public static Factory<MoneyTransactionAccountContract.Repository> create(
      MoneyTransactionModule module,
      Provider<MoneyTransactionAccountContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MoneyTransactionModule_UserProfileRepoFactory(module, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}

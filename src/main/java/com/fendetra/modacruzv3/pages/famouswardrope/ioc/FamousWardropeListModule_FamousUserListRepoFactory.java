/*
 * Builds the famous-list Repository from a Remote, a Scheduler and a CompositeDisposable, each
 * drawn from its provider inside get() and passed to the module's famousUserListRepo method. Only
 * the providers are held, so nothing is resolved until get() runs. The list component wraps this
 * factory in DoubleCheck, so there the module method runs once per component.
 */
package com.fendetra.modacruzv3.pages.famouswardrope.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.famouswardrope.model.FamousWardopeListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FamousWardropeListModule_FamousUserListRepoFactory implements Factory<FamousWardopeListDataContract.Repository> {
  private final FamousWardropeListModule module;

  private final Provider<FamousWardopeListDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FamousWardropeListModule_FamousUserListRepoFactory(FamousWardropeListModule module,
      Provider<FamousWardopeListDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FamousWardopeListDataContract.Repository get() {
    // Resolution order is remote, then scheduler, then disposable. The scheduler comes from the
    // CoreComponent without memoization. Under the component's DoubleCheck wrapper, though, this
    // method is reached only once.
    return Preconditions.checkNotNull(
        module.famousUserListRepo(
            remoteProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FamousWardopeListDataContract.Repository> create(
      FamousWardropeListModule module,
      Provider<FamousWardopeListDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FamousWardropeListModule_FamousUserListRepoFactory(module, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}

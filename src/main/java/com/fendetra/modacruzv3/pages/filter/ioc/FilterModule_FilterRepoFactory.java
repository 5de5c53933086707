/*
 * Produces the FilterContract.Repository by resolving a Local source, a Remote source, a Scheduler
 * and a CompositeDisposable and handing them in that order to module.filterRepo. Every get()
 * repeats all four lookups and null-checks what the module returns.
 */
package com.fendetra.modacruzv3.pages.filter.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.filter.model.FilterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FilterModule_FilterRepoFactory implements Factory<FilterContract.Repository> {
  private final FilterModule module;

  private final Provider<FilterContract.Local> localProvider;

  private final Provider<FilterContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FilterModule_FilterRepoFactory(
      FilterModule module,
      Provider<FilterContract.Local> localProvider,
      Provider<FilterContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FilterContract.Repository get() {
    // The arguments follow filterRepo's parameter order. The Local passed here comes from whatever
    // provider was wired in, which may in turn resolve FendetraDb on each call. A null repository
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.filterRepo(localProvider.get(), remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; its parameter order matches the lookups in get().
   */
  public static Factory<FilterContract.Repository> create(
      FilterModule module,
      Provider<FilterContract.Local> localProvider,
      Provider<FilterContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FilterModule_FilterRepoFactory(module, localProvider, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}

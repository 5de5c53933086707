/*
 * Produces the FilterBrandListDataContract.Repository by giving
 * FilterBrandListModule.filterBrandListRepo a remote source, a Scheduler and a
 * CompositeDisposable. The factory keeps only its providers and resolves them on every get(). In
 * the component it sits behind DoubleCheck, and its remote source is itself cached and built from
 * the cached ProductService.
 */
package com.fendetra.modacruzv3.pages.filterbrandlist.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.filterbrandlist.model.FilterBrandListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FilterBrandListModule_FilterBrandListRepoFactory implements Factory<FilterBrandListDataContract.Repository> {
  private final FilterBrandListModule module;

  private final Provider<FilterBrandListDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FilterBrandListModule_FilterBrandListRepoFactory(FilterBrandListModule module,
      Provider<FilterBrandListDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FilterBrandListDataContract.Repository get() {
    // Inputs resolve in the order remote, scheduler, disposable. In the component the scheduler
    // comes from CoreComponent on each call, and a null repository from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.filterBrandListRepo(remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterBrandListDataContract.Repository> create(
      FilterBrandListModule module,
      Provider<FilterBrandListDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Only stores its arguments; nothing is resolved until get().
    return new FilterBrandListModule_FilterBrandListRepoFactory(module, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}

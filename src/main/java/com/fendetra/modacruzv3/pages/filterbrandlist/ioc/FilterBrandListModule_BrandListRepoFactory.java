/*
 * Creates a BrandListDataContract.Repository by passing a remote source, a local source, a
 * Scheduler and a CompositeDisposable to FilterBrandListModule.brandListRepo. get() resolves all
 * four inputs on each call and caches nothing itself. In DaggerFilterBrandListComponent it is
 * wrapped in DoubleCheck, so the module method runs once per component.
 */
package com.fendetra.modacruzv3.pages.filterbrandlist.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FilterBrandListModule_BrandListRepoFactory implements Factory<BrandListDataContract.Repository> {
  private final FilterBrandListModule module;

  private final Provider<BrandListDataContract.Remote> remoteProvider;

  private final Provider<BrandListDataContract.Local> localProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FilterBrandListModule_BrandListRepoFactory(FilterBrandListModule module,
      Provider<BrandListDataContract.Remote> remoteProvider,
      Provider<BrandListDataContract.Local> localProvider, Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BrandListDataContract.Repository get() {
    // Arguments are evaluated left to right, so the remote source is resolved before the local
    // one, which in the component builds the database. A null repository from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.brandListRepo(remoteProvider.get(), localProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores its arguments, so none of the providers is touched until get().
   */
  public static Factory<BrandListDataContract.Repository> create(
      FilterBrandListModule module, Provider<BrandListDataContract.Remote> remoteProvider,
      Provider<BrandListDataContract.Local> localProvider, Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FilterBrandListModule_BrandListRepoFactory(module, remoteProvider, localProvider, schedulerProvider, compositeDisposableProvider);
  }
}

/*
 * Builds the brand list repository. It collects a local data source, a remote data source, a
 * Scheduler and a CompositeDisposable from their providers and passes them, in that order, to
 * BrandListModule.brandListRepo. Each get() call resolves all four providers anew, so the
 * repository shares a CompositeDisposable with other consumers only if that provider returns one
 * instance each time. The static create method does the same as the constructor.
 */
package com.fendetra.modacruzv3.pages.brandlist.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BrandListModule_BrandListRepoFactory
    implements Factory<BrandListDataContract.Repository> {
  private final BrandListModule module;

  private final Provider<BrandListDataContract.Local> localProvider;

  private final Provider<BrandListDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public BrandListModule_BrandListRepoFactory(
      BrandListModule module,
      Provider<BrandListDataContract.Local> localProvider,
      Provider<BrandListDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BrandListDataContract.Repository get() {
    // Java evaluates these arguments left to right, so if one provider throws, construction stops
    // before the later providers are called. A null repository is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.brandListRepo(
            localProvider.get(),
            remoteProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BrandListDataContract.Repository> create(
      BrandListModule module,
      Provider<BrandListDataContract.Local> localProvider,
      Provider<BrandListDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BrandListModule_BrandListRepoFactory(
        module, localProvider, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}

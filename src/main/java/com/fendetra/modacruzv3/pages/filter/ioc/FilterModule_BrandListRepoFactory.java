/*
 * Produces the brand-list Repository by resolving four dependencies (the Local source, the Remote
 * source, a Scheduler and a CompositeDisposable) and passing them in that order to
 * module.brandListRepo. The result is null-checked and not cached, so every get() builds a new
 * repository from fresh lookups.
 */
package com.fendetra.modacruzv3.pages.filter.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FilterModule_BrandListRepoFactory implements Factory<BrandListDataContract.Repository> {
  private final FilterModule module;

  private final Provider<BrandListDataContract.Local> localProvider;

  private final Provider<BrandListDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FilterModule_BrandListRepoFactory(
      FilterModule module,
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
    // Argument order must match brandListRepo's parameter order. Whether this repository shares
    // one CompositeDisposable with the view model factory depends on whether that provider returns
    // the same instance each time. A null repository throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.brandListRepo(localProvider.get(), remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; its parameters come in the same order as the providers
   * used in get().
   */
  public static Factory<BrandListDataContract.Repository> create(
      FilterModule module,
      Provider<BrandListDataContract.Local> localProvider,
      Provider<BrandListDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FilterModule_BrandListRepoFactory(module, localProvider, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}

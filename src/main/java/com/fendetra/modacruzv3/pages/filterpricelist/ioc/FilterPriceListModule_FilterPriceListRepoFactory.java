/*
 * Builds the price list repository from a local data source, a scheduler and a
 * CompositeDisposable, each drawn from its own provider. The factory keeps no result, so every
 * get() resolves all three providers and calls module.filterPriceListRepo again. The component
 * wraps it in DoubleCheck, which limits this to the first request on each component.
 */
package com.fendetra.modacruzv3.pages.filterpricelist.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.filterpricelist.model.FilterPriceListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FilterPriceListModule_FilterPriceListRepoFactory implements Factory<FilterPriceListDataContract.Repository> {
  private final FilterPriceListModule module;

  private final Provider<FilterPriceListDataContract.Local> localProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FilterPriceListModule_FilterPriceListRepoFactory(FilterPriceListModule module,
      Provider<FilterPriceListDataContract.Local> localProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Providers are resolved left to right, local source first, so the database lookup behind the
   * local source runs before the scheduler is fetched. A null repository from the module throws
   * NullPointerException with the message shown.
   */
  @Override
  public FilterPriceListDataContract.Repository get() {
    return Preconditions.checkNotNull(module.filterPriceListRepo(localProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterPriceListDataContract.Repository> create(FilterPriceListModule module,
      Provider<FilterPriceListDataContract.Local> localProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FilterPriceListModule_FilterPriceListRepoFactory(module, localProvider, schedulerProvider, compositeDisposableProvider);
  }
}

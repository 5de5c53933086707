/*
 * Produces a FilterPriceListViewModelFactory by passing a repository and a CompositeDisposable
 * into module.priceListViewModelFactory. Every get() calls the module anew with no caching of its
 * own. Both inputs come through providers, so their sharing is decided by how those providers were
 * built.
 */
package com.fendetra.modacruzv3.pages.filterpricelist.ioc;

import com.fendetra.modacruzv3.pages.filterpricelist.model.FilterPriceListDataContract;
import com.fendetra.modacruzv3.pages.filterpricelist.viewmodel.FilterPriceListViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FilterPriceListModule_PriceListViewModelFactoryFactory implements Factory<FilterPriceListViewModelFactory> {
  private final FilterPriceListModule module;

  private final Provider<FilterPriceListDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FilterPriceListModule_PriceListViewModelFactoryFactory(FilterPriceListModule module,
      Provider<FilterPriceListDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * The repository is requested before the disposable. If the repository provider is cached, each
   * call reuses the same repository, while the disposable is whatever compositeDisposableProvider
   * returns at that moment. A null factory from the module throws NullPointerException.
   */
  @Override
  public FilterPriceListViewModelFactory get() {
    return Preconditions.checkNotNull(module.priceListViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterPriceListViewModelFactory> create(FilterPriceListModule module,
      Provider<FilterPriceListDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FilterPriceListModule_PriceListViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}

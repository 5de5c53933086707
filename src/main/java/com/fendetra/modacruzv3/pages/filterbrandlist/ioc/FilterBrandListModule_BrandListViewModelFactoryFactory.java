/*
 * Builds the FilterBrandListViewModelFactory from three inputs: the filter brand list repository,
 * the BrandListDataContract.Repository held in localProvider, and a CompositeDisposable, all
 * passed to FilterBrandListModule.brandListViewModelFactory. Each get() resolves the inputs and
 * calls the module again. The component caches the result, so the view model factory is built once
 * per component.
 */
package com.fendetra.modacruzv3.pages.filterbrandlist.ioc;

import com.fendetra.modacruzv3.pages.brandlist.model.BrandListDataContract;
import com.fendetra.modacruzv3.pages.filterbrandlist.model.FilterBrandListDataContract;
import com.fendetra.modacruzv3.pages.filterbrandlist.viewmodel.FilterBrandListViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FilterBrandListModule_BrandListViewModelFactoryFactory implements Factory<FilterBrandListViewModelFactory> {
  private final FilterBrandListModule module;

  private final Provider<FilterBrandListDataContract.Repository> repositoryProvider;

  private final Provider<BrandListDataContract.Repository> localProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FilterBrandListModule_BrandListViewModelFactoryFactory(FilterBrandListModule module,
      Provider<FilterBrandListDataContract.Repository> repositoryProvider,
      Provider<BrandListDataContract.Repository> localProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.localProvider = localProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FilterBrandListViewModelFactory get() {
    // In the component all three inputs are cached bindings, and the disposable is the same
    // instance both repositories received, so one CompositeDisposable is shared across them. A
    // null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.brandListViewModelFactory(repositoryProvider.get(), localProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterBrandListViewModelFactory> create(FilterBrandListModule module,
      Provider<FilterBrandListDataContract.Repository> repositoryProvider,
      Provider<BrandListDataContract.Repository> localProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FilterBrandListModule_BrandListViewModelFactoryFactory(module, repositoryProvider, localProvider, compositeDisposableProvider);
  }
}

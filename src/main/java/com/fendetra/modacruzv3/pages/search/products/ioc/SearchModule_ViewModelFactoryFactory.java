/*
 * Builds the SearchViewModelFactory that the fragment injector places in the fragment, by passing
 * the repository and a CompositeDisposable to SearchModule.viewModelFactory.
 */
package com.fendetra.modacruzv3.pages.search.products.ioc;

import com.fendetra.modacruzv3.pages.search.products.model.SearchContract;
import com.fendetra.modacruzv3.pages.search.products.viewmodel.SearchViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SearchModule_ViewModelFactoryFactory implements Factory<SearchViewModelFactory> {
  private final SearchModule module;

  private final Provider<SearchContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SearchModule_ViewModelFactoryFactory(SearchModule module,
      Provider<SearchContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SearchViewModelFactory get() {
    // The repository is fetched before the disposable container. The repository factory also asks
    // for a CompositeDisposable, so whether the view-model factory and the repository share one
    // depends on the provider's scope, not on this class. A null result throws a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.viewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchViewModelFactory> create(SearchModule module,
      Provider<SearchContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SearchModule_ViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}

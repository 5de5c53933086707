/*
 * Produces a BrandListViewModelFactory, the type that the brand list fragments' injectors assign
 * to their viewModelFactory field. get() takes a repository and a CompositeDisposable from their
 * providers and passes them to BrandListModule.brandListViewModelFactory. A null result is
 * rejected with a NullPointerException.
 */
package com.fendetra.modacruzv3.pages.brandlist.ioc;

import com.fendetra.modacruzv3.pages.brandlist.model.BrandListDataContract;
import com.fendetra.modacruzv3.pages.brandlist.viewmodel.BrandListViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BrandListModule_BrandListViewModelFactoryFactory
    implements Factory<BrandListViewModelFactory> {
  private final BrandListModule module;

  private final Provider<BrandListDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public BrandListModule_BrandListViewModelFactoryFactory(
      BrandListModule module,
      Provider<BrandListDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BrandListViewModelFactory get() {
    // Both this factory and the repository factory ask for a CompositeDisposable. The view model
    // factory and the repository share one container only if the bound provider returns the same
    // instance on each call.
    return Preconditions.checkNotNull(
        module.brandListViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BrandListViewModelFactory> create(
      BrandListModule module,
      Provider<BrandListDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BrandListModule_BrandListViewModelFactoryFactory(
        module, repositoryProvider, compositeDisposableProvider);
  }
}

/*
 * Supplies the FilterCategoryListViewModelFactory by passing a Repository and a
 * CompositeDisposable, each taken from its own provider on every get(), to the module's
 * categoryListViewModelFactory. When the repository itself is built with a disposable, the two
 * disposables come from separate requests, so the view-model factory and the repository hold one
 * disposable only if those requests return the same object.
 */
package com.fendetra.modacruzv3.pages.filtercategorylist.ioc;

import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListDataContract;
import com.fendetra.modacruzv3.pages.filtercategorylist.viewmodel.FilterCategoryListViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FilterCategoryListModule_CategoryListViewModelFactoryFactory implements Factory<FilterCategoryListViewModelFactory> {
  private final FilterCategoryListModule module;

  private final Provider<CategoryListDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FilterCategoryListModule_CategoryListViewModelFactoryFactory(
      FilterCategoryListModule module,
      Provider<CategoryListDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FilterCategoryListViewModelFactory get() {
    // The repository is obtained before the disposable; a null factory from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.categoryListViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterCategoryListViewModelFactory> create(
      FilterCategoryListModule module,
      Provider<CategoryListDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FilterCategoryListModule_CategoryListViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}

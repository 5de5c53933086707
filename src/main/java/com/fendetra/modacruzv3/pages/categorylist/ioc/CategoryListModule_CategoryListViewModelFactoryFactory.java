/*
 * Builds a CategoryListViewModelFactory on each get() call by passing the module a repository and
 * a CompositeDisposable taken from their providers. The repository provider is read first, so a
 * failure while building the repository ends the call before the disposable provider is touched.
 */
package com.fendetra.modacruzv3.pages.categorylist.ioc;

import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListDataContract;
import com.fendetra.modacruzv3.pages.categorylist.viewmodel.CategoryListViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CategoryListModule_CategoryListViewModelFactoryFactory implements Factory<CategoryListViewModelFactory> {
  private final CategoryListModule module;

  private final Provider<CategoryListDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CategoryListModule_CategoryListViewModelFactoryFactory(CategoryListModule module,
      Provider<CategoryListDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CategoryListViewModelFactory get() {
    // A null result from the module is turned into a NullPointerException carrying the message
    // below rather than returned.
    return Preconditions.checkNotNull(module.categoryListViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores its arguments; no provider is read here.
   */
  public static Factory<CategoryListViewModelFactory> create(CategoryListModule module,
      Provider<CategoryListDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CategoryListModule_CategoryListViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}

/*
 * Produces a CategoryTabListViewModelFactory from a repository and a CompositeDisposable, each
 * drawn from its provider on every get(). Those two providers can be the repository and disposable
 * factories in this package, which links this factory to the rest of the data chain.
 */
package com.fendetra.modacruzv3.pages.categorytablist.ioc;

import com.fendetra.modacruzv3.pages.categorytablist.model.CategoryTabListDataContract;
import com.fendetra.modacruzv3.pages.categorytablist.viewmodel.CategoryTabListViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CategoryTabListModule_CategoryListViewModelFactoryFactory implements Factory<CategoryTabListViewModelFactory> {
  private final CategoryTabListModule module;

  private final Provider<CategoryTabListDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CategoryTabListModule_CategoryListViewModelFactoryFactory(CategoryTabListModule module,
      Provider<CategoryTabListDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CategoryTabListViewModelFactory get() {
    // The repository is requested before the disposable. If the module returns null, a
    // NullPointerException with the message is thrown instead of handing null to the fragment.
    return Preconditions.checkNotNull(module.categoryListViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryTabListViewModelFactory> create(CategoryTabListModule module,
      Provider<CategoryTabListDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CategoryTabListModule_CategoryListViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}

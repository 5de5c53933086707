/*
 * Produces the view-model factory by passing the repository and the disposable container from
 * their providers to the module's categoryListViewModelFactory method. Nothing is cached here. The
 * component wraps this factory in DoubleCheck and gives it the same DoubleCheck-wrapped disposable
 * provider that the repository factory receives, so both objects hold one CompositeDisposable.
 */
package com.fendetra.modacruzv3.pages.subcategorytablist.ioc;

import com.fendetra.modacruzv3.pages.categorytablist.model.CategoryTabListDataContract;
import com.fendetra.modacruzv3.pages.subcategorytablist.viewmodel.SubCategoryListViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SubCategoryListModule_CategoryListViewModelFactoryFactory implements Factory<SubCategoryListViewModelFactory> {
  private final SubCategoryListModule module;

  private final Provider<CategoryTabListDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SubCategoryListModule_CategoryListViewModelFactoryFactory(SubCategoryListModule module,
      Provider<CategoryTabListDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * The first call to repositoryProvider.get() can in turn build the whole data chain beneath the
   * repository. A null result from the module throws a NullPointerException.
   */
  @Override
  public SubCategoryListViewModelFactory get() {
    return Preconditions.checkNotNull(
        module.categoryListViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubCategoryListViewModelFactory> create(SubCategoryListModule module,
      Provider<CategoryTabListDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SubCategoryListModule_CategoryListViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}

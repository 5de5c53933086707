/*
 * Produces the ProductListViewModelFactory by passing a repository and a CompositeDisposable to
 * the module's productListViewModelFactory method. Both values are read from providers stored at
 * construction. The result has the same type that the fragment injector in this package writes
 * into the fragment's viewModelFactory field.
 */
package com.fendetra.modacruzv3.pages.productlist.ioc;

import com.fendetra.modacruzv3.pages.productlist.model.ProductListContract;
import com.fendetra.modacruzv3.pages.productlist.viewmodel.ProductListViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProductListModule_ProductListViewModelFactoryFactory implements Factory<ProductListViewModelFactory> {
  private final ProductListModule module;

  private final Provider<ProductListContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProductListModule_ProductListViewModelFactoryFactory(ProductListModule module,
      Provider<ProductListContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Each call reads the repository provider first and then the disposable provider, and calls the
   * module again, so this class never reuses a view model factory. A null return raises a
   * NullPointerException through checkNotNull.
   */
  @Override
  public ProductListViewModelFactory get() {  
    return Preconditions.checkNotNull(
        module.productListViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductListViewModelFactory> create(ProductListModule module, Provider<ProductListContract.Repository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProductListModule_ProductListViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}

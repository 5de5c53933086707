/*
 * Builds the product list repository from a local source, a remote source, a Scheduler and a
 * CompositeDisposable. Each comes from a provider kept since construction and is passed to the
 * module's productListRepo method. The view model factory in this package also takes a
 * CompositeDisposable from its own provider. Whether the repository and the view model factory
 * share one instance therefore depends entirely on what those providers return.
 */
package com.fendetra.modacruzv3.pages.productlist.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.productlist.model.ProductListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProductListModule_ProductListRepoFactory implements Factory<ProductListContract.Repository> {
  private final ProductListModule module;

  private final Provider<ProductListContract.Local> localProvider;

  private final Provider<ProductListContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProductListModule_ProductListRepoFactory(ProductListModule module,
      Provider<ProductListContract.Local> localProvider,
      Provider<ProductListContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Providers are read once per call, in the order local, remote, scheduler, composite disposable.
   * A null repository makes checkNotNull throw a NullPointerException.
   */
  @Override
  public ProductListContract.Repository get() {  
    return Preconditions.checkNotNull(
        module.productListRepo(localProvider.get(), remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductListContract.Repository> create(ProductListModule module, Provider<ProductListContract.Local> localProvider, Provider<ProductListContract.Remote> remoteProvider, Provider<Scheduler> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProductListModule_ProductListRepoFactory(module, localProvider, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}

/*
 * Supplies the product-detail repository, the type the view-model factory factory takes as its
 * repository dependency. get() takes a local source, a remote source, a scheduler and a
 * CompositeDisposable from their providers and passes them to productDetailRepo in that order.
 * This order differs from the cart repository factory, where remote comes before local.
 */
package com.fendetra.modacruzv3.pages.productdetail.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.productdetail.model.ProductDetailDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProductDetailModule_ProductDetailRepoFactory
    implements Factory<ProductDetailDataContract.Repository> {
  private final ProductDetailModule module;

  private final Provider<ProductDetailDataContract.Local> localProvider;

  private final Provider<ProductDetailDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Stores the module and the four providers without checking them, and nothing is resolved until
   * get().
   */
  public ProductDetailModule_ProductDetailRepoFactory(
      ProductDetailModule module,
      Provider<ProductDetailDataContract.Local> localProvider,
      Provider<ProductDetailDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ProductDetailDataContract.Repository get() {
    // Provider calls run in argument order, local first. A null repository throws
    // NullPointerException with the message below, and an exception from any provider propagates
    // unchanged.
    return Preconditions.checkNotNull(
        module.productDetailRepo(
            localProvider.get(),
            remoteProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductDetailDataContract.Repository> create(
      ProductDetailModule module,
      Provider<ProductDetailDataContract.Local> localProvider,
      Provider<ProductDetailDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProductDetailModule_ProductDetailRepoFactory(
        module, localProvider, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}

/*
 * Builds the order detail repository for Dagger, where the local source, the remote source, a
 * Scheduler and a CompositeDisposable meet. Every get reads each of the four providers once, in
 * the order local, remote, scheduler, disposable, and passes the values to the module's
 * orderDetailRepo. The repository it returns is the input the product info view model factory
 * factory takes, so this factory sits between that one and the Local and Remote factories.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.model.ProductInfoOrderDetailDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Method to provide OrderDetail using Dagger
 */
public final class ProductInfoOrderDetailPagerModule_OrderDetailRepoFactory implements Factory<ProductInfoOrderDetailDataContract.Repository> {
  private final ProductInfoOrderDetailPagerModule module;

  private final Provider<ProductInfoOrderDetailDataContract.Local> localProvider;

  private final Provider<ProductInfoOrderDetailDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProductInfoOrderDetailPagerModule_OrderDetailRepoFactory(ProductInfoOrderDetailPagerModule module, Provider<ProductInfoOrderDetailDataContract.Local> localProvider, Provider<ProductInfoOrderDetailDataContract.Remote> remoteProvider, Provider<Scheduler> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ProductInfoOrderDetailDataContract.Repository get() {
    // Providers are read left to right, so a failure in the remote provider happens after a Local
    // has already been built. A null repository throws NullPointerException.
    return Preconditions.checkNotNull(module.orderDetailRepo(localProvider.get(), remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductInfoOrderDetailDataContract.Repository> create(ProductInfoOrderDetailPagerModule module, Provider<ProductInfoOrderDetailDataContract.Local> localProvider, Provider<ProductInfoOrderDetailDataContract.Remote> remoteProvider, Provider<Scheduler> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProductInfoOrderDetailPagerModule_OrderDetailRepoFactory(module, localProvider, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}

/*
 * Supplies the ProductInfoViewModelFactory that the dialog fragment's members injector writes into
 * the fragment. Each get reads the order detail repository and a CompositeDisposable from their
 * providers. It passes them, in that order, to the module's productInfoViewModelFactory and
 * rejects a null result.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.ioc;

import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.model.ProductInfoOrderDetailDataContract;
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.viewmodel.ProductInfoViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Method to provide the Product Info ViewModel factory using Dagger
 */
public final class ProductInfoOrderDetailPagerModule_ProductInfoViewModelFactoryFactory implements Factory<ProductInfoViewModelFactory> {
  private final ProductInfoOrderDetailPagerModule module;

  /**
   * Provides the Repository type, the same type the order detail repository factory produces.
   */
  private final Provider<ProductInfoOrderDetailDataContract.Repository> orderDetailDataContractProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProductInfoOrderDetailPagerModule_ProductInfoViewModelFactoryFactory(ProductInfoOrderDetailPagerModule module, Provider<ProductInfoOrderDetailDataContract.Repository> orderDetailDataContractProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.orderDetailDataContractProvider = orderDetailDataContractProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ProductInfoViewModelFactory get() {
    // Each call asks the repository provider for a value, so any work that provider does to build
    // a repository repeats per call unless its binding caches the result. A null factory throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.productInfoViewModelFactory(orderDetailDataContractProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductInfoViewModelFactory> create(ProductInfoOrderDetailPagerModule module, Provider<ProductInfoOrderDetailDataContract.Repository> orderDetailDataContractProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProductInfoOrderDetailPagerModule_ProductInfoViewModelFactoryFactory(module, orderDetailDataContractProvider, compositeDisposableProvider);
  }
}

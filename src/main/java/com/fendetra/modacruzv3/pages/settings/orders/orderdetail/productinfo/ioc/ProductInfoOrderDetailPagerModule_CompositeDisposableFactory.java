/*
 * Supplies a CompositeDisposable to Dagger by calling the module's compositeDisposable method on
 * each get, with no caching in this class.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Method to provide CompositeDisposable using Dagger
 */
public final class ProductInfoOrderDetailPagerModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final ProductInfoOrderDetailPagerModule module;

  public ProductInfoOrderDetailPagerModule_CompositeDisposableFactory(ProductInfoOrderDetailPagerModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // consumers never receive null from here.
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(ProductInfoOrderDetailPagerModule module) {
    return new ProductInfoOrderDetailPagerModule_CompositeDisposableFactory(module);
  }
}

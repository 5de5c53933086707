/*
 * Produces the local data source of the order detail product info contract by handing a FendetraDb
 * and a Scheduler to the module's localDb method. Its input is the type the FendetraDb factory
 * produces. Its output is the type the order detail repository factory takes as its local source.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.model.ProductInfoOrderDetailDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Method to provide LocalData using Dagger
 */
public final class ProductInfoOrderDetailPagerModule_LocalDbFactory implements Factory<ProductInfoOrderDetailDataContract.Local> {
  private final ProductInfoOrderDetailPagerModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public ProductInfoOrderDetailPagerModule_LocalDbFactory(ProductInfoOrderDetailPagerModule module, Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProductInfoOrderDetailDataContract.Local get() {
    // The database goes first and the scheduler second, matching the order localDb receives them.
    // Each get asks both providers again, and a null Local ends in NullPointerException.
    return Preconditions.checkNotNull(module.localDb(fendetraDbProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductInfoOrderDetailDataContract.Local> create(ProductInfoOrderDetailPagerModule module, Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    return new ProductInfoOrderDetailPagerModule_LocalDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}

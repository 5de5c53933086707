/*
 * Builds the local order-detail data source by handing a FendetraDb and a Scheduler to the
 * module's localDb method. Both come from providers stored at construction, so the database and
 * the scheduler are resolved only when get() runs. The module decides how the two are combined.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.model.OrderDetailDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating an instance of {@link OrderDetailDataContract.Local}
 */
public final class OrderDetailPagerModule_LocalDbFactory implements Factory<OrderDetailDataContract.Local> {

  private final OrderDetailPagerModule module;
  private final Provider<FendetraDb> fendetraDbProvider;
  private final Provider<Scheduler> schedulerProvider;

  public OrderDetailPagerModule_LocalDbFactory(OrderDetailPagerModule module,
                                               Provider<FendetraDb> fendetraDbProvider,
                                               Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public OrderDetailDataContract.Local get() {
    // Arguments are evaluated left to right, so the database provider runs before the scheduler
    // provider. A failure in either stops the call before localDb is reached, and a null Local
    // from the module throws a NullPointerException.
    return Preconditions.checkNotNull(module.localDb(fendetraDbProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDetailDataContract.Local> create(OrderDetailPagerModule module,
                                                              Provider<FendetraDb> fendetraDbProvider,
                                                              Provider<Scheduler> schedulerProvider) {
    return new OrderDetailPagerModule_LocalDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}

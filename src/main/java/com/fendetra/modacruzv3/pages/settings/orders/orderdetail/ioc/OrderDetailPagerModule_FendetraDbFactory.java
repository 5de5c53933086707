package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating an instance {@link FendetraDb}
 */
public final class OrderDetailPagerModule_FendetraDbFactory implements Factory<FendetraDb> {

  /**
   * The Context comes from a provider, so which Context is used (application or activity) is
   * decided by whoever binds it.
   */
  private final OrderDetailPagerModule module;
  private final Provider<Context> contextProvider;

  public OrderDetailPagerModule_FendetraDbFactory(OrderDetailPagerModule module,
                                                  Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    // A null FendetraDb fails here; each call asks the module for a database again unless the
    // binding is scoped.
    return Preconditions.checkNotNull(module.fendetraDb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(OrderDetailPagerModule module,
                                           Provider<Context> contextProvider) {
    return new OrderDetailPagerModule_FendetraDbFactory(module, contextProvider);
  }
}

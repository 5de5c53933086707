/*
 * Builds the app database for Dagger by passing a Context from its provider into the module's
 * fendetraDb method, and rejects a null result.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Method to provide the app database using Dagger
 */
public final class ProductInfoOrderDetailPagerModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final ProductInfoOrderDetailPagerModule module;

  private final Provider<Context> contextProvider;

  public ProductInfoOrderDetailPagerModule_FendetraDbFactory(ProductInfoOrderDetailPagerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    // The Context is fetched and the module is called anew on each get. Reuse of a single database
    // must therefore come from the module or from a scoped binding. A null database stops here
    // with NullPointerException.
    return Preconditions.checkNotNull(module.fendetraDb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(ProductInfoOrderDetailPagerModule module, Provider<Context> contextProvider) {
    return new ProductInfoOrderDetailPagerModule_FendetraDbFactory(module, contextProvider);
  }
}

package com.fendetra.modacruzv3.pages.filterpricelist.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks the module for the database, using the context from contextProvider. It does no caching of
 * its own, so each get() calls module.fendetraDb again.
 */
public final class FilterPriceListModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final FilterPriceListModule module;

  private final Provider<Context> contextProvider;

  public FilterPriceListModule_FendetraDbFactory(FilterPriceListModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    return Preconditions.checkNotNull(module.fendetraDb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(FilterPriceListModule module,
      Provider<Context> contextProvider) {
    return new FilterPriceListModule_FendetraDbFactory(module, contextProvider);
  }
}

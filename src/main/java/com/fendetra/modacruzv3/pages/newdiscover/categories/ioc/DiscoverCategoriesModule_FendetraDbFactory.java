package com.fendetra.modacruzv3.pages.newdiscover.categories.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Opens the FendetraDb from whatever Context the provider returns. No instance is cached here, so
 * calling get() repeatedly calls module.fendetraDb again each time.
 */
public final class DiscoverCategoriesModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final DiscoverCategoriesModule module;

  private final Provider<Context> contextProvider;

  public DiscoverCategoriesModule_FendetraDbFactory(DiscoverCategoriesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    // A null database throws NullPointerException instead of being handed on.
    return Preconditions.checkNotNull(module.fendetraDb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(DiscoverCategoriesModule module,
      Provider<Context> contextProvider) {
    return new DiscoverCategoriesModule_FendetraDbFactory(module, contextProvider);
  }
}

package com.fendetra.modacruzv3.pages.filtercategorylist.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gets FendetraDb from the module using a Context. This factory adds no caching, so repeated get()
 * calls ask the module again each time.
 */
public final class FilterCategoryListModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final FilterCategoryListModule module;

  private final Provider<Context> contextProvider;

  public FilterCategoryListModule_FendetraDbFactory(FilterCategoryListModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    // A null database from fendetraDb fails here with a NullPointerException.
    return Preconditions.checkNotNull(module.fendetraDb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(FilterCategoryListModule module,
      Provider<Context> contextProvider) {
    return new FilterCategoryListModule_FendetraDbFactory(module, contextProvider);
  }
}

/*
 * Supplies a FendetraDb by passing the context from the given provider to the module's fendetraDb
 * method. The context is fetched at each get(), not at construction, so the chain can be wired
 * before any context is asked for. A null database is rejected with a NullPointerException instead
 * of being passed on to the local data source.
 */
package com.fendetra.modacruzv3.pages.filterspecialselection.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterSpecialSelectionModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final FilterSpecialSelectionModule module;

  private final Provider<Context> contextProvider;

  public FilterSpecialSelectionModule_FendetraDbFactory(FilterSpecialSelectionModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    FendetraDb instance = module.fendetraDb(contextProvider.get());
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(FilterSpecialSelectionModule module,
      Provider<Context> contextProvider) {
    return new FilterSpecialSelectionModule_FendetraDbFactory(module, contextProvider);
  }
}

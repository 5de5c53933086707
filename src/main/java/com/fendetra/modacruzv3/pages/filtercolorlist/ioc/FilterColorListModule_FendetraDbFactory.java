package com.fendetra.modacruzv3.pages.filtercolorlist.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Opens or obtains the database through module.fendetraDb with the injected Context. Each get()
 * calls the module again, so any single-instance behavior must come from the module or a scope.
 */
public final class FilterColorListModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final FilterColorListModule module;

  private final Provider<Context> contextProvider;

  public FilterColorListModule_FendetraDbFactory(FilterColorListModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    // A null database throws here rather than failing later inside the Local source.
    return Preconditions.checkNotNull(
        module.fendetraDb(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(FilterColorListModule module,
      Provider<Context> contextProvider) {
    return new FilterColorListModule_FendetraDbFactory(module, contextProvider);
  }
}

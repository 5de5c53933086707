/*
 * Obtains a FendetraDb by passing a Context from its provider to the module's fendetraDb. The
 * context is fetched on each get(), so every call reaches the module again.
 */
package com.fendetra.modacruzv3.pages.categorytablist.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryTabListModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final CategoryTabListModule module;

  private final Provider<Context> contextProvider;

  public CategoryTabListModule_FendetraDbFactory(CategoryTabListModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    // A null database from the module throws NullPointerException here rather than failing later
    // inside the local data source.
    return Preconditions.checkNotNull(module.fendetraDb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(CategoryTabListModule module,
      Provider<Context> contextProvider) {
    return new CategoryTabListModule_FendetraDbFactory(module, contextProvider);
  }
}

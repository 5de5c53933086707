/*
 * Supplies the FendetraDb by reading a Context from its provider and passing it to
 * module.fendetraDb on each get() call. Nothing is cached in this class, so whether one database
 * object is reused depends on the module or on how the providers are scoped. A null database from
 * the module throws NullPointerException instead of being returned.
 */
package com.fendetra.modacruzv3.pages.categorylist.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryListModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final CategoryListModule module;

  private final Provider<Context> contextProvider;

  public CategoryListModule_FendetraDbFactory(CategoryListModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    return Preconditions.checkNotNull(module.fendetraDb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(CategoryListModule module,
      Provider<Context> contextProvider) {
    return new CategoryListModule_FendetraDbFactory(module, contextProvider);
  }
}

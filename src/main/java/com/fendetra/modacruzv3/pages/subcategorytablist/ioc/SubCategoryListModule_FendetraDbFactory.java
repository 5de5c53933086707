/*
 * Turns a Context provider into a database provider by calling the module's fendetraDb with a
 * fresh context from get() each time. The component does not wrap this factory in DoubleCheck, so
 * every request reaches the module again. Whether that produces a new database object depends on
 * the module.
 */
package com.fendetra.modacruzv3.pages.subcategorytablist.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubCategoryListModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final SubCategoryListModule module;

  private final Provider<Context> contextProvider;

  public SubCategoryListModule_FendetraDbFactory(SubCategoryListModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    return Preconditions.checkNotNull(
        module.fendetraDb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(SubCategoryListModule module,
      Provider<Context> contextProvider) {
    return new SubCategoryListModule_FendetraDbFactory(module, contextProvider);
  }
}

/*
 * Supplies the FendetraDb database by passing an Android Context from its provider to
 * BrandListModule.fendetraDb. Each get() call fetches the context and calls the module method
 * again, so the module decides whether a new database is built or an existing one is returned. A
 * null database triggers a NullPointerException.
 */
package com.fendetra.modacruzv3.pages.brandlist.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrandListModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final BrandListModule module;

  private final Provider<Context> contextProvider;

  public BrandListModule_FendetraDbFactory(BrandListModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    return Preconditions.checkNotNull(
        module.fendetraDb(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(BrandListModule module, Provider<Context> contextProvider) {
    return new BrandListModule_FendetraDbFactory(module, contextProvider);
  }
}

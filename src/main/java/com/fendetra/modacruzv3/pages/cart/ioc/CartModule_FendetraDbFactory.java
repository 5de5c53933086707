/*
 * Each get looks up a Context from its provider at that moment and calls the module method again.
 * Any sharing of the database object must therefore come from CartModule or from a caching
 * provider wrapped around this factory. A null return raises NullPointerException instead of
 * reaching callers.
 */
package com.fendetra.modacruzv3.pages.cart.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies FendetraDb by giving a Context to CartModule.fendetraDb.
 */
public final class CartModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final CartModule module;

  private final Provider<Context> contextProvider;

  public CartModule_FendetraDbFactory(CartModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public FendetraDb get() {
    return Preconditions.checkNotNull(
        module.fendetraDb(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(CartModule module, Provider<Context> contextProvider) {
    return new CartModule_FendetraDbFactory(module, contextProvider);
  }
}

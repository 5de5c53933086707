/*
 * Turns ColorListModule.fendetraDb into a Factory that builds the database from a context
 * provider.
 */
package com.fendetra.modacruzv3.pages.colorlist.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ColorListModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final ColorListModule module;

  private final Provider<Context> contextProvider;

  public ColorListModule_FendetraDbFactory(ColorListModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Reads the context and calls the module on each get; nothing here caches the database, and a
   * null result throws NullPointerException.
   */
  @Override
  public FendetraDb get() {
    return Preconditions.checkNotNull(module.fendetraDb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(ColorListModule module,
      Provider<Context> contextProvider) {
    return new ColorListModule_FendetraDbFactory(module, contextProvider);
  }
}

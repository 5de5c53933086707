/*
 * Turns a Context into a FendetraDb through HomeModule, holding only the module and a Context
 * provider between calls.
 */
package com.fendetra.modacruzv3.pages.home.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies FendetraDb from a Context; with no scope, each get builds through the module again.
 */
public final class HomeModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final HomeModule module;

  private final Provider<Context> contextProvider;

  public HomeModule_FendetraDbFactory(HomeModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    // The Context is fetched from its provider before the module runs. A null database from the
    // module stops here with a NullPointerException.
    return Preconditions.checkNotNull(
        module.fendetraDb(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor that returns the result typed as Factory, so wiring code
   * can hold it as a Provider of FendetraDb.
   */
  public static Factory<FendetraDb> create(HomeModule module, Provider<Context> contextProvider) {
    return new HomeModule_FendetraDbFactory(module, contextProvider);
  }
}

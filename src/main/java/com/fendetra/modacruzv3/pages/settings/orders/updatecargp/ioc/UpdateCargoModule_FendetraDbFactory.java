/*
 * Opens the FendetraDb by passing the Context from its provider into the module's fendetraDb
 * method, and waits until get is called before looking up that Context.
 */
package com.fendetra.modacruzv3.pages.settings.orders.updatecargp.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies FendetraDb from a Context through the module.
 */
public final class UpdateCargoModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final UpdateCargoModule module;

  private final Provider<Context> contextProvider;

  public UpdateCargoModule_FendetraDbFactory(UpdateCargoModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    // The Context is read again on every get, and a null database from the module ends in a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(module.fendetraDb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(UpdateCargoModule module,
      Provider<Context> contextProvider) {
    return new UpdateCargoModule_FendetraDbFactory(module, contextProvider);
  }
}

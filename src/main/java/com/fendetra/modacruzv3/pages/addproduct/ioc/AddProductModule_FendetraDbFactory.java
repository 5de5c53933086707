/*
 * Supplies the FendetraDb by passing a Context from its provider to the module's fendetraDb
 * method. The Context is fetched and the module called again on every get. A null database is
 * rejected with a NullPointerException.
 */
package com.fendetra.modacruzv3.pages.addproduct.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddProductModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final AddProductModule module;

  private final Provider<Context> contextProvider;

  public AddProductModule_FendetraDbFactory(
      AddProductModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Which Context arrives, and whether the same database comes back each time, is decided by the
   * provider and the module, not here.
   */
  @Override
  public FendetraDb get() {
    return Preconditions.checkNotNull(
        module.fendetraDb(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(
      AddProductModule module, Provider<Context> contextProvider) {
    return new AddProductModule_FendetraDbFactory(module, contextProvider);
  }
}

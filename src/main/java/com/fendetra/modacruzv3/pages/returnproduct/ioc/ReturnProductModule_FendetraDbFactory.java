/*
 * Obtains the FendetraDb by passing the Context from its provider to
 * ReturnProductModule.fendetraDb. Each get() asks for the context and calls the module again, and
 * no database handle is held here. A null from the module raises a NullPointerException with the
 * message below.
 */
package com.fendetra.modacruzv3.pages.returnproduct.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReturnProductModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final ReturnProductModule module;

  private final Provider<Context> contextProvider;

  public ReturnProductModule_FendetraDbFactory(ReturnProductModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    return Preconditions.checkNotNull(module.fendetraDb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(ReturnProductModule module,
      Provider<Context> contextProvider) {
    return new ReturnProductModule_FendetraDbFactory(module, contextProvider);
  }
}

/*
 * Builds a FendetraDb from the module, using a Context drawn from the injected provider. Each get
 * asks the provider for a Context and calls module.fendetraDb again, with nothing cached here. A
 * null result fails with NullPointerException, and create and the constructor are interchangeable
 * ways to obtain the factory.
 */
package com.fendetra.modacruzv3.pages.updatepricedialog.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdatePriceModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final UpdatePriceModule module;

  private final Provider<Context> contextProvider;

  public UpdatePriceModule_FendetraDbFactory(
      UpdatePriceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    return Preconditions.checkNotNull(
        module.fendetraDb(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(
      UpdatePriceModule module, Provider<Context> contextProvider) {
    return new UpdatePriceModule_FendetraDbFactory(module, contextProvider);
  }
}

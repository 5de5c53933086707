/*
 * Takes a Context from its provider on every get() and lets the module build the database from it.
 * Nothing is stored between calls.
 */
package com.fendetra.modacruzv3.pages.signin.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies FendetraDb from the module using a Context from the provider.
 */
public final class SignInModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final SignInModule module;

  private final Provider<Context> contextProvider;

  public SignInModule_FendetraDbFactory(SignInModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    // If the module returns null, checkNotNull throws, so consumers can rely on a non-null
    // database.
    return Preconditions.checkNotNull(module.fendetraDb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(SignInModule module,
      Provider<Context> contextProvider) {
    return new SignInModule_FendetraDbFactory(module, contextProvider);
  }
}

/*
 * Supplies a FendetraDb by passing the Context from its provider to SplashModule.fendetraDb.
 */
package com.fendetra.modacruzv3.pages.splash.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final SplashModule module;

  private final Provider<Context> contextProvider;

  public SplashModule_FendetraDbFactory(SplashModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    // The context is fetched again and the module called on every get; a null database throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.fendetraDb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Stores references only, so no database exists until get runs.
  public static Factory<FendetraDb> create(SplashModule module,
      Provider<Context> contextProvider) {
    return new SplashModule_FendetraDbFactory(module, contextProvider);
  }
}

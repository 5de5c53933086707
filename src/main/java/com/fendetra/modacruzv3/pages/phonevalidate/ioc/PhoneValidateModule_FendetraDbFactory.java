/*
 * Resolves the Context lazily: the provider is asked only when get() runs, and its value goes
 * straight to the module's fendetraDb method. The resulting FendetraDb type is what the local
 * phone validation factory takes through its own provider.
 */
package com.fendetra.modacruzv3.pages.phonevalidate.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the FendetraDb built from an Android Context by the module's fendetraDb method.
 */
public final class PhoneValidateModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final PhoneValidateModule module;

  private final Provider<Context> contextProvider;

  public PhoneValidateModule_FendetraDbFactory(PhoneValidateModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached, so each call runs fendetraDb again; a null result throws
   * NullPointerException with the message below.
   */
  @Override
  public FendetraDb get() {
    return Preconditions.checkNotNull(
        module.fendetraDb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(PhoneValidateModule module,
      Provider<Context> contextProvider) {
    return new PhoneValidateModule_FendetraDbFactory(module, contextProvider);
  }
}

/*
 * Each get asks the Context provider for a context and passes it to the module's fendetraDb
 * method. Nothing here caches the result, so any sharing of one database object comes from the
 * module or the provider setup, not from this class. A null database triggers checkNotNull's
 * exception.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilediscount.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a FendetraDb through DiscountModule.fendetraDb using the injected Context.
 */
public final class DiscountModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final DiscountModule module;

  private final Provider<Context> contextProvider;

  public DiscountModule_FendetraDbFactory(DiscountModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    return Preconditions.checkNotNull(
        module.fendetraDb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(DiscountModule module,
      Provider<Context> contextProvider) {
    return new DiscountModule_FendetraDbFactory(module, contextProvider);
  }
}

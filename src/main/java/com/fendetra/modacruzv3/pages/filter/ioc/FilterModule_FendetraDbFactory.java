package com.fendetra.modacruzv3.pages.filter.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Opens FendetraDb from a Context supplied by another binding.
 */
public final class FilterModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final FilterModule module;

  private final Provider<Context> contextProvider;

  public FilterModule_FendetraDbFactory(FilterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    // Without a scope, each get() calls fendetraDb again and may create another database instance.
    // A null result fails here.
    return Preconditions.checkNotNull(
        module.fendetraDb(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(FilterModule module, Provider<Context> contextProvider) {
    return new FilterModule_FendetraDbFactory(module, contextProvider);
  }
}

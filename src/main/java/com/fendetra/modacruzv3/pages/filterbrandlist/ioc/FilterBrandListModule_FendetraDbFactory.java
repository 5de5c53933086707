/*
 * Turns the Context from contextProvider into a FendetraDb through
 * FilterBrandListModule.fendetraDb; in this graph its only consumer is the local brand data
 * factory.
 */
package com.fendetra.modacruzv3.pages.filterbrandlist.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Obtains FendetraDb from the module using a Context from CoreComponent, on every get().
 */
public final class FilterBrandListModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final FilterBrandListModule module;

  private final Provider<Context> contextProvider;

  public FilterBrandListModule_FendetraDbFactory(FilterBrandListModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    // The Context is resolved before the module call, and a null database throws
    // NullPointerException with the message below rather than reaching the local source.
    return Preconditions.checkNotNull(
        module.fendetraDb(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(FilterBrandListModule module,
      Provider<Context> contextProvider) {
    return new FilterBrandListModule_FendetraDbFactory(module, contextProvider);
  }
}

/*
 * Keeps the module and a Context provider, and on each get passes the current Context to the
 * module's fendetraDb method. No database object is held by this class between calls.
 */
package com.fendetra.modacruzv3.pages.productlist.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates the FendetraDb through the module using the injected Context.
 */
public final class ProductListModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final ProductListModule module;

  private final Provider<Context> contextProvider;

  public ProductListModule_FendetraDbFactory(ProductListModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * A null from fendetraDb is rejected by checkNotNull, which throws a NullPointerException whose
   * message states the non-nullable provides-method rule.
   */
  @Override
  public FendetraDb get() {  
    return Preconditions.checkNotNull(
        module.fendetraDb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(ProductListModule module, Provider<Context> contextProvider) {
    return new ProductListModule_FendetraDbFactory(module, contextProvider);
  }
}

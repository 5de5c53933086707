/*
 * Gets a FendetraDb for Dagger by passing a Context from its provider to SearchModule.fendetraDb.
 * The result feeds the local data source built by SearchModule_LocalDbFactory.
 */
package com.fendetra.modacruzv3.pages.search.products.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final SearchModule module;

  /**
   * Asked again on every get(), so the Context used is whatever the provider supplies at that
   * moment.
   */
  private final Provider<Context> contextProvider;

  public SearchModule_FendetraDbFactory(SearchModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    // A null from fendetraDb fails here rather than later inside localDb.
    return Preconditions.checkNotNull(
        module.fendetraDb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(SearchModule module, Provider<Context> contextProvider) {
    return new SearchModule_FendetraDbFactory(module, contextProvider);
  }
}

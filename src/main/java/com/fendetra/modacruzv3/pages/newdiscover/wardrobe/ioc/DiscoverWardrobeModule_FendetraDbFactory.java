/*
 * Supplies a FendetraDb by passing a Context to the module's fendetraDb method, with the Context
 * taken from the held provider on every request. The static create method is how callers build it,
 * and its Factory of FendetraDb matches the Provider of FendetraDb that the local-data factory in
 * this package takes.
 */
package com.fendetra.modacruzv3.pages.newdiscover.wardrobe.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiscoverWardrobeModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final DiscoverWardrobeModule module;

  /**
   * Queried once per get(), just before the module method runs, so the Context used can differ
   * between calls if the provider is unscoped.
   */
  private final Provider<Context> contextProvider;

  public DiscoverWardrobeModule_FendetraDbFactory(DiscoverWardrobeModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    // Each call runs module.fendetraDb again; any reuse of one database instance must come from
    // scoping the provider, not from this class.
    return Preconditions.checkNotNull(module.fendetraDb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(DiscoverWardrobeModule module,
      Provider<Context> contextProvider) {
    return new DiscoverWardrobeModule_FendetraDbFactory(module, contextProvider);
  }
}

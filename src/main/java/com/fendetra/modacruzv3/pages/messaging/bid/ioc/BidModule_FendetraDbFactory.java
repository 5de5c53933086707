/*
 * Supplies the FendetraDb behind the bid screen's local data source. BidModule.fendetraDb builds
 * it from a Context that the component takes from CoreComponent.
 */
package com.fendetra.modacruzv3.pages.messaging.bid.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unscoped: each get() calls module.fendetraDb again with the current Context.
 */
public final class BidModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final BidModule module;

  private final Provider<Context> contextProvider;

  public BidModule_FendetraDbFactory(BidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    // The Context is fetched from the provider on each call. A null database from the module
    // throws here instead of flowing on into BidModule.localDb.
    return Preconditions.checkNotNull(
        module.fendetraDb(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(
      BidModule module, Provider<Context> contextProvider) {
    return new BidModule_FendetraDbFactory(module, contextProvider);
  }
}

/*
 * Builds the FendetraDb for this address graph from an Android Context; its output type is what
 * AddressModule_LocalDbFactory takes.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies FendetraDb by passing the Context from contextProvider to AddressModule.fendetraDb.
 */
public final class AddressModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final AddressModule module;

  private final Provider<Context> contextProvider;

  public AddressModule_FendetraDbFactory(AddressModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    // The Context is fetched on each get() before the module is called. A null FendetraDb from the
    // module throws NullPointerException here instead of reaching callers.
    return Preconditions.checkNotNull(module.fendetraDb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(AddressModule module, Provider<Context> contextProvider) {
    return new AddressModule_FendetraDbFactory(module, contextProvider);
  }
}

package com.fendetra.modacruzv3.pages.zendesk.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates FendetraDb from a Context supplied per call. Without the component's DoubleCheck wrapper
 * each get() could open a separate database instance.
 */
public final class ZendeskModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final ZendeskModule module;

  private final Provider<Context> contextProvider;

  public ZendeskModule_FendetraDbFactory(ZendeskModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    // A null database from the module fails here rather than inside the local data source.
    return Preconditions.checkNotNull(module.fendetraDb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(ZendeskModule module,
      Provider<Context> contextProvider) {
    return new ZendeskModule_FendetraDbFactory(module, contextProvider);
  }
}

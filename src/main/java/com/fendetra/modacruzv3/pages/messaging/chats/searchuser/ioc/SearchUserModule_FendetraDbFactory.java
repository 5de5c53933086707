/*
 * Builds the FendetraDb through SearchUserModule. Each get first asks the Context provider for a
 * context, passes that context to fendetraDb, and null-checks the result before returning it.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.searchuser.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchUserModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final SearchUserModule module;

  private final Provider<Context> contextProvider;

  public SearchUserModule_FendetraDbFactory(SearchUserModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    // The context is fetched only when get runs, not when the factory is constructed, so the
    // Context binding only has to resolve once the database is first requested.
    return Preconditions.checkNotNull(module.fendetraDb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(SearchUserModule module,
      Provider<Context> contextProvider) {
    return new SearchUserModule_FendetraDbFactory(module, contextProvider);
  }
}

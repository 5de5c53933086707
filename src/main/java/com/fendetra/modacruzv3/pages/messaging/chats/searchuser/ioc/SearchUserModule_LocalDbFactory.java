/*
 * Provides the SearchUserDataContract.Local implementation by handing a FendetraDb and a Scheduler
 * to SearchUserModule.localDb. Both dependencies stay behind providers, so they are resolved only
 * when get runs: the database first, then the scheduler. The module's result is null-checked
 * before it is returned.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.searchuser.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.messaging.chats.searchuser.model.SearchUserDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchUserModule_LocalDbFactory implements Factory<SearchUserDataContract.Local> {
  private final SearchUserModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public SearchUserModule_LocalDbFactory(SearchUserModule module,
      Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SearchUserDataContract.Local get() {
    // A null from localDb throws a NullPointerException here with the given message. The arguments
    // are passed as database then scheduler, which must match localDb's parameter order.
    return Preconditions.checkNotNull(module.localDb(fendetraDbProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchUserDataContract.Local> create(SearchUserModule module,
      Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    return new SearchUserModule_LocalDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}

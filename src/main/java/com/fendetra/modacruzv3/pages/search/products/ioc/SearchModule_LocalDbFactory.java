/*
 * Builds the local search data source, SearchContract.Local, by passing a FendetraDb and a
 * Scheduler to SearchModule.localDb. Each get() asks both providers again, so the database
 * factory's module call runs once per Local created, unless the provider is scoped.
 */
package com.fendetra.modacruzv3.pages.search.products.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.search.products.model.SearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_LocalDbFactory implements Factory<SearchContract.Local> {
  private final SearchModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public SearchModule_LocalDbFactory(SearchModule module, Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SearchContract.Local get() {
    // The database is fetched before the scheduler. A null result throws a NullPointerException,
    // so callers such as the repository factory never receive a null Local.
    return Preconditions.checkNotNull(
        module.localDb(fendetraDbProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchContract.Local> create(SearchModule module,
      Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    return new SearchModule_LocalDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}

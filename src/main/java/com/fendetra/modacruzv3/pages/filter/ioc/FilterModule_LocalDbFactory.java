/*
 * Produces FilterContract.Local by resolving a FendetraDb and a Scheduler and passing them to
 * module.localDb. The result is null-checked, and nothing is cached.
 */
package com.fendetra.modacruzv3.pages.filter.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.filter.model.FilterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the filter Local source over FendetraDb with a Scheduler.
 */
public final class FilterModule_LocalDbFactory implements Factory<FilterContract.Local> {
  private final FilterModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public FilterModule_LocalDbFactory(
      FilterModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FilterContract.Local get() {
    // Each call resolves both dependencies again, so sharing the database across filter, brand,
    // category and color Locals depends on the FendetraDb binding's scope. A null from localDb
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.localDb(fendetraDbProvider.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; its parameter order matches get().
   */
  public static Factory<FilterContract.Local> create(
      FilterModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    return new FilterModule_LocalDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}

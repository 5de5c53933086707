/*
 * Yields the local discount data source by fetching a FendetraDb and a Scheduler from their
 * providers and passing them to the module's localDb method. The factory stores no result, so
 * every get asks both providers again. Any reuse of the database or scheduler rests on the
 * providers passed in. Null results are rejected by checkNotNull.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilediscount.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.model.DiscountDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiscountModule_LocalDbFactory implements Factory<DiscountDataContract.Local> {
  private final DiscountModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public DiscountModule_LocalDbFactory(DiscountModule module,
      Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DiscountDataContract.Local get() {
    // The database is obtained before the scheduler. If the database provider throws, the
    // scheduler provider is not called.
    return Preconditions.checkNotNull(
        module.localDb(fendetraDbProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscountDataContract.Local> create(DiscountModule module,
      Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    return new DiscountModule_LocalDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}

/*
 * Produces BrandListDataContract.Local by resolving a FendetraDb and a Scheduler and passing them
 * to module.localBrandDb, then rejecting a null result. The brand repository factory consumes this
 * binding as its Local provider.
 */
package com.fendetra.modacruzv3.pages.filter.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the brand Local source over FendetraDb with a Scheduler.
 */
public final class FilterModule_LocalBrandDbFactory implements Factory<BrandListDataContract.Local> {
  private final FilterModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public FilterModule_LocalBrandDbFactory(
      FilterModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BrandListDataContract.Local get() {
    // Both lookups run on every call, so whether successive Locals share one database object
    // depends on how the FendetraDb binding is scoped. A null from localBrandDb throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.localBrandDb(fendetraDbProvider.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, typed as Factory.
   */
  public static Factory<BrandListDataContract.Local> create(
      FilterModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    return new FilterModule_LocalBrandDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}

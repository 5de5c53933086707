package com.fendetra.modacruzv3.pages.filterbrandlist.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the local brand source from FendetraDb and Scheduler. Each get() resolves a database
 * through fendetraDbProvider.
 */
public final class FilterBrandListModule_LocalDbFactory implements Factory<BrandListDataContract.Local> {
  private final FilterBrandListModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public FilterBrandListModule_LocalDbFactory(FilterBrandListModule module,
      Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BrandListDataContract.Local get() {
    // Under the component, fendetraDbProvider is not cached, so each call here may open a fresh
    // FendetraDb handle.
    return Preconditions.checkNotNull(
        module.localDb(fendetraDbProvider.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BrandListDataContract.Local> create(FilterBrandListModule module,
      Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    return new FilterBrandListModule_LocalDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}

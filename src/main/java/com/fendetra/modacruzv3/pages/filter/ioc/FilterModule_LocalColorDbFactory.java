/*
 * Produces ColorListDataContract.Local by resolving a FendetraDb and a Scheduler for
 * module.localColorDb and null-checking what comes back. No instance is kept between calls.
 */
package com.fendetra.modacruzv3.pages.filter.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.colorlist.model.ColorListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the color Local source over FendetraDb with a Scheduler; it is the only source the color
 * repository takes.
 */
public final class FilterModule_LocalColorDbFactory implements Factory<ColorListDataContract.Local> {
  private final FilterModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public FilterModule_LocalColorDbFactory(
      FilterModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ColorListDataContract.Local get() {
    // FendetraDb is resolved afresh on each call. If that binding is unscoped, each color Local
    // may wrap a different database instance. A null from localColorDb throws NullPointerException
    // with this message instead of reaching the color repository.
    return Preconditions.checkNotNull(
        module.localColorDb(fendetraDbProvider.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor that exposes only the Factory interface.
   */
  public static Factory<ColorListDataContract.Local> create(
      FilterModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    return new FilterModule_LocalColorDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}

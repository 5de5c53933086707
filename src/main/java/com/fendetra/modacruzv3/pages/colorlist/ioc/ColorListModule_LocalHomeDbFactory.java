/*
 * Wraps ColorListModule.localHomeDb as a Factory for the color list's local data source, which the
 * module builds from the database and a scheduler.
 */
package com.fendetra.modacruzv3.pages.colorlist.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.colorlist.model.ColorListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ColorListModule_LocalHomeDbFactory implements Factory<ColorListDataContract.Local> {
  private final ColorListModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public ColorListModule_LocalHomeDbFactory(ColorListModule module,
      Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Each call reads the database provider, then the scheduler provider, and asks the module for a
   * new local source. With an uncached database provider, that also means a new database on each
   * call. A null result throws NullPointerException.
   */
  @Override
  public ColorListDataContract.Local get() {
    return Preconditions.checkNotNull(module.localHomeDb(fendetraDbProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ColorListDataContract.Local> create(ColorListModule module,
      Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    return new ColorListModule_LocalHomeDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}

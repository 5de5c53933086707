/*
 * Produces the ColorListDataContract.Local data source by passing a FendetraDb and a Scheduler,
 * each taken from its provider, to the module's localHomeDb method. It sits between the FendetraDb
 * factory in this package, which needs a Context, and the ColorListRepo factory, which takes a
 * Local as input.
 */
package com.fendetra.modacruzv3.pages.filtercolorlist.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.colorlist.model.ColorListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterColorListModule_LocalHomeDbFactory implements Factory<ColorListDataContract.Local> {
  private final FilterColorListModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public FilterColorListModule_LocalHomeDbFactory(FilterColorListModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ColorListDataContract.Local get() {
    // The database is resolved before the scheduler. A null Local throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.localHomeDb(fendetraDbProvider.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ColorListDataContract.Local> create(FilterColorListModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    return new FilterColorListModule_LocalHomeDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}

/*
 * Passes a database and a scheduler from their providers to HomePageModule.localHomeDb. It holds
 * the module and the two providers, and stores nothing between calls.
 */
package com.fendetra.modacruzv3.pages.homepage.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.homepage.model.HomePageDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the home-page local source from FendetraDb and the scheduler on each get.
 */
public final class HomePageModule_LocalHomeDbFactory
    implements Factory<HomePageDataContract.Local> {
  private final HomePageModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public HomePageModule_LocalHomeDbFactory(
      HomePageModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public HomePageDataContract.Local get() {
    // The database is requested before the scheduler, so a failing database provider leaves the
    // scheduler provider untouched. A null local source fails here with a NullPointerException.
    return Preconditions.checkNotNull(
        module.localHomeDb(fendetraDbProvider.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor that returns the result typed as Factory, so wiring code
   * can hold it as a Provider of the Local type.
   */
  public static Factory<HomePageDataContract.Local> create(
      HomePageModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    return new HomePageModule_LocalHomeDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}

/*
 * Builds the local data source for the tab list from a FendetraDb and a Scheduler, both taken from
 * providers at each get(). Chained after the database factory, every get() here also triggers a
 * fresh fendetraDb request through that provider.
 */
package com.fendetra.modacruzv3.pages.categorytablist.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.categorytablist.model.CategoryTabListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryTabListModule_LocalDbFactory implements Factory<CategoryTabListDataContract.Local> {
  private final CategoryTabListModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public CategoryTabListModule_LocalDbFactory(CategoryTabListModule module,
      Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CategoryTabListDataContract.Local get() {
    // The database provider runs before the scheduler provider. A null from localDb becomes a
    // NullPointerException with the message.
    return Preconditions.checkNotNull(module.localDb(fendetraDbProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This mirrors the constructor. Pass the database and scheduler providers in that order.
   */
  public static Factory<CategoryTabListDataContract.Local> create(CategoryTabListModule module,
      Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    return new CategoryTabListModule_LocalDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}

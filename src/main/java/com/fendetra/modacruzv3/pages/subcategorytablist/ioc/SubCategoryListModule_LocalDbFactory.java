/*
 * Supplies the local data source by combining a database and a scheduler in the module's localDb
 * method. Both inputs are read from their providers on each get(), database first, and the result
 * is checked for null.
 */
package com.fendetra.modacruzv3.pages.subcategorytablist.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.categorytablist.model.CategoryTabListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubCategoryListModule_LocalDbFactory implements Factory<CategoryTabListDataContract.Local> {
  private final SubCategoryListModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public SubCategoryListModule_LocalDbFactory(SubCategoryListModule module,
      Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * This factory is not cached, so each call asks fendetraDbProvider again. The repository
   * provider above it is wrapped in DoubleCheck, so this normally runs once per component.
   */
  @Override
  public CategoryTabListDataContract.Local get() {
    return Preconditions.checkNotNull(
        module.localDb(fendetraDbProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryTabListDataContract.Local> create(SubCategoryListModule module,
      Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    return new SubCategoryListModule_LocalDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}

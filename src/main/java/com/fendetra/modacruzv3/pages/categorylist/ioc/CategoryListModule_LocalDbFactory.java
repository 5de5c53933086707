/*
 * Creates the local data source for the category list from a FendetraDb and a Scheduler given to
 * module.localDb. get() reads the database provider before the scheduler provider, so if the
 * database cannot be built the scheduler is never requested.
 */
package com.fendetra.modacruzv3.pages.categorylist.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryListModule_LocalDbFactory implements Factory<CategoryListDataContract.Local> {
  private final CategoryListModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public CategoryListModule_LocalDbFactory(CategoryListModule module,
      Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CategoryListDataContract.Local get() {
    // The module's result is checked for null, and a NullPointerException with the message below
    // is thrown in its place. A non-null value is returned as is.
    return Preconditions.checkNotNull(module.localDb(fendetraDbProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryListDataContract.Local> create(CategoryListModule module,
      Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    return new CategoryListModule_LocalDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}

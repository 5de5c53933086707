package com.fendetra.modacruzv3.pages.filtercategorylist.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the category Local data source from FendetraDb and Scheduler. The database is requested
 * through the provider on every get(), so a single instance depends on the module or the provider.
 */
public final class FilterCategoryListModule_LocalDbFactory implements Factory<CategoryListDataContract.Local> {
  private final FilterCategoryListModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public FilterCategoryListModule_LocalDbFactory(FilterCategoryListModule module,
      Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CategoryListDataContract.Local get() {
    // The database provider is resolved before the scheduler provider. A null Local from the
    // module throws here.
    return Preconditions.checkNotNull(module.localDb(fendetraDbProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryListDataContract.Local> create(FilterCategoryListModule module,
      Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    return new FilterCategoryListModule_LocalDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}

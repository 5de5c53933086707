package com.fendetra.modacruzv3.pages.filter.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the category Local source over FendetraDb with a Scheduler.
 */
public final class FilterModule_LocalCategoryDbFactory implements Factory<CategoryListDataContract.Local> {
  private final FilterModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public FilterModule_LocalCategoryDbFactory(
      FilterModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CategoryListDataContract.Local get() {
    // Both dependencies are resolved per call, so sharing the database depends on how the
    // FendetraDb binding is scoped. A null from localCategoryDb fails here.
    return Preconditions.checkNotNull(
        module.localCategoryDb(fendetraDbProvider.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryListDataContract.Local> create(
      FilterModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    return new FilterModule_LocalCategoryDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}

/*
 * Supplies the category-list local store for the add-product screen through the module's
 * localCategoryDb method, which receives a FendetraDb and a Scheduler. It mirrors the brand and
 * product local-store factories in this package and differs only in the module method called and
 * the type returned.
 */
package com.fendetra.modacruzv3.pages.addproduct.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddProductModule_LocalCategoryDbFactory
    implements Factory<CategoryListDataContract.Local> {
  private final AddProductModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public AddProductModule_LocalCategoryDbFactory(
      AddProductModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Arguments are resolved on every call, database first, then scheduler. A null store becomes a
   * NullPointerException instead of being returned.
   */
  @Override
  public CategoryListDataContract.Local get() {
    return Preconditions.checkNotNull(
        module.localCategoryDb(fendetraDbProvider.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryListDataContract.Local> create(
      AddProductModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    return new AddProductModule_LocalCategoryDbFactory(
        module, fendetraDbProvider, schedulerProvider);
  }
}

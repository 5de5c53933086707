/*
 * Supplies the screen's local data source by asking the database provider for a FendetraDb and
 * handing it to the module's localHomeDb method. It is the middle link of the chain the component
 * wires, from context to database to local source to repository.
 */
package com.fendetra.modacruzv3.pages.filterspecialselection.ioc;

import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.filterspecialselection.model.FilterSpecialSelectionDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterSpecialSelectionModule_LocalHomeDbFactory implements Factory<FilterSpecialSelectionDataContract.Local> {
  private final FilterSpecialSelectionModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  public FilterSpecialSelectionModule_LocalHomeDbFactory(FilterSpecialSelectionModule module,
      Provider<FendetraDb> fendetraDbProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
  }

  @Override
  public FilterSpecialSelectionDataContract.Local get() {
    // Every get() also calls get() on the database provider, which the component leaves unscoped,
    // so each local source rests on the result of a new fendetraDb call.
    FilterSpecialSelectionDataContract.Local instance = module.localHomeDb(fendetraDbProvider.get());
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterSpecialSelectionDataContract.Local> create(
      FilterSpecialSelectionModule module, Provider<FendetraDb> fendetraDbProvider) {
    return new FilterSpecialSelectionModule_LocalHomeDbFactory(module, fendetraDbProvider);
  }
}

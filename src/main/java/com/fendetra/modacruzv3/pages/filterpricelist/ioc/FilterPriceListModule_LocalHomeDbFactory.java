/*
 * Feeds the repository factory its Local source by passing a fetched database into
 * module.localHomeDb. In the component it is reached only through the cached repository provider,
 * so there it runs once per component.
 */
package com.fendetra.modacruzv3.pages.filterpricelist.ioc;

import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.filterpricelist.model.FilterPriceListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps the database from fendetraDbProvider as the Local data source. The database provider is
 * not cached, so each get() here asks it again.
 */
public final class FilterPriceListModule_LocalHomeDbFactory implements Factory<FilterPriceListDataContract.Local> {
  private final FilterPriceListModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  public FilterPriceListModule_LocalHomeDbFactory(FilterPriceListModule module,
      Provider<FendetraDb> fendetraDbProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
  }

  /**
   * The database is fetched before localHomeDb is called. A null context or a null database
   * therefore surfaces as NullPointerException from the providers before the module method runs.
   */
  @Override
  public FilterPriceListDataContract.Local get() {
    return Preconditions.checkNotNull(module.localHomeDb(fendetraDbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterPriceListDataContract.Local> create(FilterPriceListModule module,
      Provider<FendetraDb> fendetraDbProvider) {
    return new FilterPriceListModule_LocalHomeDbFactory(module, fendetraDbProvider);
  }
}

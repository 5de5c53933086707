package com.fendetra.modacruzv3.pages.newdiscover.categories.ioc;

import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.newdiscover.categories.model.DiscoverCategoriesDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps a FendetraDb into the Local data source through the module. The database provider is
 * called on each get(), so sharing one database depends on how that provider is scoped.
 */
public final class DiscoverCategoriesModule_LocalDbFactory implements Factory<DiscoverCategoriesDataContract.Local> {
  private final DiscoverCategoriesModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  public DiscoverCategoriesModule_LocalDbFactory(DiscoverCategoriesModule module,
      Provider<FendetraDb> fendetraDbProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
  }

  @Override
  public DiscoverCategoriesDataContract.Local get() {
    // A null Local throws NullPointerException here, with the message below.
    return Preconditions.checkNotNull(module.localDb(fendetraDbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscoverCategoriesDataContract.Local> create(
      DiscoverCategoriesModule module, Provider<FendetraDb> fendetraDbProvider) {
    return new DiscoverCategoriesModule_LocalDbFactory(module, fendetraDbProvider);
  }
}

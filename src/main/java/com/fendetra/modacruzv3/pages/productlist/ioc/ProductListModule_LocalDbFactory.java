/*
 * Produces the product list's local data source by passing a FendetraDb and a Scheduler, each
 * pulled from its own provider, to the module's localDb method. The database provider is read
 * before the scheduler provider, and nothing is stored between get calls.
 */
package com.fendetra.modacruzv3.pages.productlist.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.productlist.model.ProductListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductListModule_LocalDbFactory implements Factory<ProductListContract.Local> {
  private final ProductListModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public ProductListModule_LocalDbFactory(ProductListModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Both providers are queried on every call. If localDb returns null, checkNotNull throws a
   * NullPointerException with the quoted message instead of passing null on.
   */
  @Override
  public ProductListContract.Local get() {  
    return Preconditions.checkNotNull(
        module.localDb(fendetraDbProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductListContract.Local> create(ProductListModule module, Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    return new ProductListModule_LocalDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}

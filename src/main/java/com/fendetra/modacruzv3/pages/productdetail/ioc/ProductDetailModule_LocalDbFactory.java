/*
 * Supplies the product-detail local data source by passing the database object and a scheduler to
 * the module's localDb method. It mirrors the local cart factory but yields
 * ProductDetailDataContract.Local, the type the product-detail repository factory takes as its
 * first dependency.
 */
package com.fendetra.modacruzv3.pages.productdetail.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.productdetail.model.ProductDetailDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDetailModule_LocalDbFactory
    implements Factory<ProductDetailDataContract.Local> {
  private final ProductDetailModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public ProductDetailModule_LocalDbFactory(
      ProductDetailModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProductDetailDataContract.Local get() {
    // Both providers are queried on every get(), the database first and then the scheduler. A null
    // from localDb throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        module.localDb(fendetraDbProvider.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductDetailDataContract.Local> create(
      ProductDetailModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ProductDetailModule_LocalDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}

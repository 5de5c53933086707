/*
 * Supplies the brand-list local store for the add-product screen. The module's localBrandDb method
 * builds it from a FendetraDb and a Scheduler. Both providers are asked on each get, database
 * first, and the module is called again every time.
 */
package com.fendetra.modacruzv3.pages.addproduct.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddProductModule_LocalBrandDbFactory
    implements Factory<BrandListDataContract.Local> {
  private final AddProductModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public AddProductModule_LocalBrandDbFactory(
      AddProductModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * If the database provider throws, the scheduler is never asked. A null from localBrandDb throws
   * a NullPointerException with the message below.
   */
  @Override
  public BrandListDataContract.Local get() {
    return Preconditions.checkNotNull(
        module.localBrandDb(fendetraDbProvider.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BrandListDataContract.Local> create(
      AddProductModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    return new AddProductModule_LocalBrandDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}

/*
 * Supplies the local cart data source by passing the database object and a scheduler to the
 * module's localCartDb method. Its result has the CartContract.Local type that the cart repository
 * factory takes as its second dependency.
 */
package com.fendetra.modacruzv3.pages.productdetail.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.cart.model.CartContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDetailModule_LocalCartDbFactory implements Factory<CartContract.Local> {
  private final ProductDetailModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public ProductDetailModule_LocalCartDbFactory(
      ProductDetailModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CartContract.Local get() {
    // On each call the database provider is read before the scheduler provider. A null result from
    // the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.localCartDb(fendetraDbProvider.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CartContract.Local> create(
      ProductDetailModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ProductDetailModule_LocalCartDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}

/*
 * Supplies the add-product local store from the module's localDb method, giving it a FendetraDb
 * and a Scheduler fetched from providers. Nothing is cached here: each get fetches both inputs and
 * calls localDb again.
 */
package com.fendetra.modacruzv3.pages.addproduct.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.addproduct.model.AddProductDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddProductModule_LocalDbFactory
    implements Factory<AddProductDataContract.Local> {
  private final AddProductModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public AddProductModule_LocalDbFactory(
      AddProductModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * The database is fetched before the scheduler. If localDb returns null, a NullPointerException
   * with the message below is thrown.
   */
  @Override
  public AddProductDataContract.Local get() {
    return Preconditions.checkNotNull(
        module.localDb(fendetraDbProvider.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddProductDataContract.Local> create(
      AddProductModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    return new AddProductModule_LocalDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}

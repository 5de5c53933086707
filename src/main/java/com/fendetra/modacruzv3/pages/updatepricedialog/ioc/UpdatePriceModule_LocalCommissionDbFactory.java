/*
 * Builds the update-price Local data source by passing a FendetraDb and a Scheduler, both pulled
 * from providers, to the module's localCommissionDb. Neither the inputs nor the result are cached
 * here. Each get may therefore produce a new database object, depending on what the supplied
 * providers do.
 */
package com.fendetra.modacruzv3.pages.updatepricedialog.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.updatepricedialog.model.UpdatePriceDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdatePriceModule_LocalCommissionDbFactory
    implements Factory<UpdatePriceDataContract.Local> {
  private final UpdatePriceModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public UpdatePriceModule_LocalCommissionDbFactory(
      UpdatePriceModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * The database is requested before the scheduler, following the argument order. A null result
   * from the module throws NullPointerException with the quoted message.
   */
  @Override
  public UpdatePriceDataContract.Local get() {
    return Preconditions.checkNotNull(
        module.localCommissionDb(fendetraDbProvider.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdatePriceDataContract.Local> create(
      UpdatePriceModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    return new UpdatePriceModule_LocalCommissionDbFactory(
        module, fendetraDbProvider, schedulerProvider);
  }
}

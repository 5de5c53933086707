/*
 * Produces the UpdateCargoDataContract.Local by passing a FendetraDb and a Scheduler to the
 * module's localDb method, and both are drawn from their providers only when get runs. The module
 * and the providers are stored as given, and none of them is checked for null at construction.
 */
package com.fendetra.modacruzv3.pages.settings.orders.updatecargp.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.model.UpdateCargoDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateCargoModule_LocalDbFactory implements Factory<UpdateCargoDataContract.Local> {
  private final UpdateCargoModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public UpdateCargoModule_LocalDbFactory(UpdateCargoModule module,
      Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UpdateCargoDataContract.Local get() {
    // The database provider is resolved before the scheduler, following Java's left-to-right order
    // for arguments, and a null return from the module throws a NullPointerException.
    return Preconditions.checkNotNull(module.localDb(fendetraDbProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateCargoDataContract.Local> create(UpdateCargoModule module,
      Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    return new UpdateCargoModule_LocalDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}

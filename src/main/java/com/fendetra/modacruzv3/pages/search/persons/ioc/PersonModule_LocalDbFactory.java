/*
 * Produces the local person data source, PersonDataContract.Local, from a FendetraDb and a
 * Scheduler. Both dependencies come through providers held as fields. They are resolved only when
 * get() is called and are then handed to PersonModule.localDb.
 */
package com.fendetra.modacruzv3.pages.search.persons.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.search.persons.model.PersonDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonModule_LocalDbFactory implements Factory<PersonDataContract.Local> {
  private final PersonModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public PersonModule_LocalDbFactory(PersonModule module, Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Java evaluates arguments left to right, so the database provider is resolved before the
   * scheduler provider. A null return from localDb throws NullPointerException.
   */
  @Override
  public PersonDataContract.Local get() {
    return Preconditions.checkNotNull(module.localDb(fendetraDbProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the three references, so building the factory calls none of the providers.
   */
  public static Factory<PersonDataContract.Local> create(PersonModule module,
      Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    return new PersonModule_LocalDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}

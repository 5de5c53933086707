/*
 * Wraps PersonModule.fendetraDb so that a FendetraDb can be requested through a Provider. Each
 * get() resolves the Context first and then calls the module.
 */
package com.fendetra.modacruzv3.pages.search.persons.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies FendetraDb by handing the module a Context taken from the graph.
 */
public final class PersonModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final PersonModule module;

  private final Provider<Context> contextProvider;

  public PersonModule_FendetraDbFactory(PersonModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is fetched again on every get(), and whether the database is shared across calls
   * depends on what PersonModule.fendetraDb returns. A null result raises NullPointerException.
   */
  @Override
  public FendetraDb get() {
    return Preconditions.checkNotNull(module.fendetraDb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Works the same as the constructor. It stores the providers without calling them, so nothing is
   * resolved until get().
   */
  public static Factory<FendetraDb> create(PersonModule module,
      Provider<Context> contextProvider) {
    return new PersonModule_FendetraDbFactory(module, contextProvider);
  }
}

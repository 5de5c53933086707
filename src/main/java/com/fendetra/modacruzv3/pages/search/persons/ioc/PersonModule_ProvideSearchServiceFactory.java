/*
 * Obtains a SearchService from Retrofit the same way the discover-service factory does. It waits
 * until get() to look up Retrofit and leaves creation to PersonModule.provideSearchService.
 */
package com.fendetra.modacruzv3.pages.search.persons.ioc;

import com.fendetra.modacruzv3.data.request.SearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PersonModule_ProvideSearchServiceFactory implements Factory<SearchService> {
  private final PersonModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PersonModule_ProvideSearchServiceFactory(PersonModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The module method receives the resolved Retrofit. A null return becomes a NullPointerException
   * carrying the message below.
   */
  @Override
  public SearchService get() {
    return Preconditions.checkNotNull(module.provideSearchService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchService> create(PersonModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PersonModule_ProvideSearchServiceFactory(module, retrofitProvider);
  }
}

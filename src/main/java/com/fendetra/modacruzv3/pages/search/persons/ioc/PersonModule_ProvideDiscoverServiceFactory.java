/*
 * Turns a Retrofit instance into a DiscoverService by resolving the Retrofit provider inside get()
 * and passing it to PersonModule.provideDiscoverService.
 */
package com.fendetra.modacruzv3.pages.search.persons.ioc;

import com.fendetra.modacruzv3.data.request.DiscoverService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PersonModule_ProvideDiscoverServiceFactory implements Factory<DiscoverService> {
  private final PersonModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PersonModule_ProvideDiscoverServiceFactory(PersonModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Retrofit is requested on every get(), so any cost of obtaining it is paid at resolution time
   * and not when this factory is created. A null service throws NullPointerException.
   */
  @Override
  public DiscoverService get() {
    return Preconditions.checkNotNull(module.provideDiscoverService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscoverService> create(PersonModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PersonModule_ProvideDiscoverServiceFactory(module, retrofitProvider);
  }
}

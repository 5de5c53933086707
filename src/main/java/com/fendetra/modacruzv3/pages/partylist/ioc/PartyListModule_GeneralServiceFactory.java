/*
 * Turns a Retrofit instance into the GeneralService consumed by the party list remote data
 * factory: get() fetches Retrofit from its provider at call time, passes it to the module's
 * generalService method and rejects a null result. Each call repeats both steps, as no instance is
 * kept.
 */
package com.fendetra.modacruzv3.pages.partylist.ioc;

import com.fendetra.modacruzv3.data.request.GeneralService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PartyListModule_GeneralServiceFactory implements Factory<GeneralService> {
  private final PartyListModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PartyListModule_GeneralServiceFactory(PartyListModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Retrofit is resolved only here, not at construction, so building this factory never touches
   * the Retrofit provider.
   */
  @Override
  public GeneralService get() {
    return Preconditions.checkNotNull(
        module.generalService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeneralService> create(PartyListModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PartyListModule_GeneralServiceFactory(module, retrofitProvider);
  }
}

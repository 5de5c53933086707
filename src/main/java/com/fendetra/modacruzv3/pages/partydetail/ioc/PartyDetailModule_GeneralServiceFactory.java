/*
 * Supplies a GeneralService. On each get it asks the Retrofit provider for an instance, passes it
 * to the module's generalService, and rejects a null result. create wraps a module and a Retrofit
 * provider in a new factory.
 */
package com.fendetra.modacruzv3.pages.partydetail.ioc;

import com.fendetra.modacruzv3.data.request.GeneralService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PartyDetailModule_GeneralServiceFactory implements Factory<GeneralService> {
  private final PartyDetailModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PartyDetailModule_GeneralServiceFactory(PartyDetailModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GeneralService get() {
    // The Retrofit provider is read before the module is called, so a provider failure surfaces
    // before generalService runs.
    return Preconditions.checkNotNull(module.generalService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeneralService> create(PartyDetailModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PartyDetailModule_GeneralServiceFactory(module, retrofitProvider);
  }
}

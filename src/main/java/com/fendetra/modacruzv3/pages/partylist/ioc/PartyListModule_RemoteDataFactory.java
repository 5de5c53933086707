/*
 * Yields the party list remote data source: get() takes a GeneralService from its provider and
 * hands it to the module's remoteData method, failing with NullPointerException on a null result.
 * It sits between the GeneralService factory, which builds that service from Retrofit, and the
 * repository factory, which takes a Remote of this type.
 */
package com.fendetra.modacruzv3.pages.partylist.ioc;

import com.fendetra.modacruzv3.data.request.GeneralService;
import com.fendetra.modacruzv3.pages.partylist.model.PartyListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PartyListModule_RemoteDataFactory implements Factory<PartyListDataContract.Remote> {
  private final PartyListModule module;

  private final Provider<GeneralService> generalServiceProvider;

  public PartyListModule_RemoteDataFactory(PartyListModule module,
      Provider<GeneralService> generalServiceProvider) {
    this.module = module;
    this.generalServiceProvider = generalServiceProvider;
  }

  @Override
  public PartyListDataContract.Remote get() {
    return Preconditions.checkNotNull(
        module.remoteData(generalServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PartyListDataContract.Remote> create(PartyListModule module,
      Provider<GeneralService> generalServiceProvider) {
    return new PartyListModule_RemoteDataFactory(module, generalServiceProvider);
  }
}

/*
 * Supplies the remote data source for party lists. It asks the GeneralService provider for a
 * service and passes it to the module's remoteData; a null result from the module throws
 * NullPointerException with a fixed message. It links the service factory below it to the
 * repository factory above it.
 */
package com.fendetra.modacruzv3.pages.partydetail.ioc;

import com.fendetra.modacruzv3.data.request.GeneralService;
import com.fendetra.modacruzv3.pages.partylist.model.PartyListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PartyDetailModule_RemoteDataFactory implements Factory<PartyListDataContract.Remote> {
  private final PartyDetailModule module;

  private final Provider<GeneralService> generalServiceProvider;

  public PartyDetailModule_RemoteDataFactory(PartyDetailModule module,
      Provider<GeneralService> generalServiceProvider) {
    this.module = module;
    this.generalServiceProvider = generalServiceProvider;
  }

  @Override
  public PartyListDataContract.Remote get() {
    return Preconditions.checkNotNull(module.remoteData(generalServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PartyListDataContract.Remote> create(PartyDetailModule module,
      Provider<GeneralService> generalServiceProvider) {
    return new PartyDetailModule_RemoteDataFactory(module, generalServiceProvider);
  }
}

/*
 * Builds the SpecialForMeDataContract.Remote binding from two services: get() takes a
 * GeneralService and an AccountSettingsService from their providers and passes them to the
 * module's remoteData method. The result feeds the repository factory, which forms the data layer
 * behind the special-for-me view model.
 */
package com.fendetra.modacruzv3.pages.settings.specialforme.ioc;

import com.fendetra.modacruzv3.data.request.AccountSettingsService;
import com.fendetra.modacruzv3.data.request.GeneralService;
import com.fendetra.modacruzv3.pages.settings.specialforme.model.SpecialForMeDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpecialForMeModule_RemoteDataFactory
    implements Factory<SpecialForMeDataContract.Remote> {
  private final SpecialForMeModule module;

  private final Provider<GeneralService> generalServiceProvider;

  private final Provider<AccountSettingsService> accountSettingsServiceProvider;

  public SpecialForMeModule_RemoteDataFactory(
      SpecialForMeModule module,
      Provider<GeneralService> generalServiceProvider,
      Provider<AccountSettingsService> accountSettingsServiceProvider) {
    this.module = module;
    this.generalServiceProvider = generalServiceProvider;
    this.accountSettingsServiceProvider = accountSettingsServiceProvider;
  }

  @Override
  public SpecialForMeDataContract.Remote get() {
    // The general service is fetched before the account settings service; if remoteData returns
    // null, a NullPointerException with this message stops injection.
    return Preconditions.checkNotNull(
        module.remoteData(generalServiceProvider.get(), accountSettingsServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpecialForMeDataContract.Remote> create(
      SpecialForMeModule module,
      Provider<GeneralService> generalServiceProvider,
      Provider<AccountSettingsService> accountSettingsServiceProvider) {
    return new SpecialForMeModule_RemoteDataFactory(
        module, generalServiceProvider, accountSettingsServiceProvider);
  }
}

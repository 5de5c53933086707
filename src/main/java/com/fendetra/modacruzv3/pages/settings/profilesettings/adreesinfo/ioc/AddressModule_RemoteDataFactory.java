/*
 * Wraps an AccountSettingsService in the remote address source, AddressDataContract.Remote,
 * through AddressModule.remoteData. This is the network end of the address chain that
 * AddressModule_ProfileSettingsRepoFactory builds on.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.ioc;

import com.fendetra.modacruzv3.data.request.AccountSettingsService;
import com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.model.AddressDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressModule_RemoteDataFactory implements Factory<AddressDataContract.Remote> {
  private final AddressModule module;

  private final Provider<AccountSettingsService> accountSettingsServiceProvider;

  public AddressModule_RemoteDataFactory(AddressModule module,
      Provider<AccountSettingsService> accountSettingsServiceProvider) {
    this.module = module;
    this.accountSettingsServiceProvider = accountSettingsServiceProvider;
  }

  @Override
  public AddressDataContract.Remote get() {
    // The service provider is read once per get(). A null remote source becomes a
    // NullPointerException with the message below instead of being handed to the repository.
    return Preconditions.checkNotNull(module.remoteData(accountSettingsServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressDataContract.Remote> create(AddressModule module,
      Provider<AccountSettingsService> accountSettingsServiceProvider) {
    return new AddressModule_RemoteDataFactory(module, accountSettingsServiceProvider);
  }
}

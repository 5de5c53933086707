/*
 * Builds the remote data source for the profile settings screen, which the module assembles from a
 * ProfileService and an AccountSettingsService. It holds the module plus one provider for each
 * service. On get it resolves the profile service first, then the account service, and passes both
 * to remoteData.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.ioc;

import com.fendetra.modacruzv3.data.request.AccountSettingsService;
import com.fendetra.modacruzv3.data.request.ProfileService;
import com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.model.ProfileSettingsDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileSettingModule_RemoteDataFactory implements Factory<ProfileSettingsDataContract.Remote> {
  private final ProfileSettingModule module;

  private final Provider<ProfileService> serviceProvider;

  private final Provider<AccountSettingsService> accountSettingsServiceProvider;

  public ProfileSettingModule_RemoteDataFactory(ProfileSettingModule module,
      Provider<ProfileService> serviceProvider,
      Provider<AccountSettingsService> accountSettingsServiceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.accountSettingsServiceProvider = accountSettingsServiceProvider;
  }

  @Override
  public ProfileSettingsDataContract.Remote get() {
    // In the component both providers are memoized, so repeated gets reuse the same two services
    // even though the module is called again. A null remote source throws NullPointerException
    // with the given message.
    return Preconditions.checkNotNull(module.remoteData(serviceProvider.get(), accountSettingsServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileSettingsDataContract.Remote> create(
      ProfileSettingModule module, Provider<ProfileService> serviceProvider,
      Provider<AccountSettingsService> accountSettingsServiceProvider) {
    return new ProfileSettingModule_RemoteDataFactory(module, serviceProvider, accountSettingsServiceProvider);
  }
}

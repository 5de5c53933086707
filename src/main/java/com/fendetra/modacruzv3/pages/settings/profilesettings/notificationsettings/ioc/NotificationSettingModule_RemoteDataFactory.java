/*
 * Assembles the notification-settings remote data source from a ProfileService and an
 * AccountSettingsService by calling NotificationSettingModule.remoteData. Both services sit behind
 * providers and are requested only when get() runs, profile service first, so building this
 * factory creates neither. Each get() yields whatever the module returns on that call; reuse comes
 * from the caller's caching wrapper.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.ioc;

import com.fendetra.modacruzv3.data.request.AccountSettingsService;
import com.fendetra.modacruzv3.data.request.ProfileService;
import com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.model.NotificationSettingDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationSettingModule_RemoteDataFactory implements Factory<NotificationSettingDataContract.Remote> {
  private final NotificationSettingModule module;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<AccountSettingsService> accountSettingsServiceProvider;

  public NotificationSettingModule_RemoteDataFactory(NotificationSettingModule module,
      Provider<ProfileService> profileServiceProvider,
      Provider<AccountSettingsService> accountSettingsServiceProvider) {
    this.module = module;
    this.profileServiceProvider = profileServiceProvider;
    this.accountSettingsServiceProvider = accountSettingsServiceProvider;
  }

  @Override
  public NotificationSettingDataContract.Remote get() {
    // Fetching the two services here can in turn ask the core component for Retrofit, once per
    // uncached service provider. A null remote source throws NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(
        module.remoteData(profileServiceProvider.get(), accountSettingsServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationSettingDataContract.Remote> create(
      NotificationSettingModule module, Provider<ProfileService> profileServiceProvider,
      Provider<AccountSettingsService> accountSettingsServiceProvider) {
    return new NotificationSettingModule_RemoteDataFactory(module, profileServiceProvider, accountSettingsServiceProvider);
  }
}

/*
 * Creates an AccountSettingsService each time get() runs, by handing the Retrofit instance from
 * retrofitProvider to NotificationSettingModule.provideAccount.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.ioc;

import com.fendetra.modacruzv3.data.request.AccountSettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NotificationSettingModule_ProvideAccountFactory implements Factory<AccountSettingsService> {
  private final NotificationSettingModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NotificationSettingModule_ProvideAccountFactory(NotificationSettingModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountSettingsService get() {
    // Retrofit is fetched inside get(), not at construction, so the core component is first asked
    // for it only when an account service is needed. A null service result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAccount(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountSettingsService> create(NotificationSettingModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NotificationSettingModule_ProvideAccountFactory(module, retrofitProvider);
  }
}

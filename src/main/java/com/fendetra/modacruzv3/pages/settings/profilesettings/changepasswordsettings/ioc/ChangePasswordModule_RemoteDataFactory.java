/*
 * Wraps an AccountSettingsService into the change-password remote data source through
 * ChangePasswordModule.remoteData, with a NullPointerException if the module yields null.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.ioc;

import com.fendetra.modacruzv3.data.request.AccountSettingsService;
import com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.model.ChangePasswordDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePasswordModule_RemoteDataFactory
    implements Factory<ChangePasswordDataContract.Remote> {
  private final ChangePasswordModule module;

  private final Provider<AccountSettingsService> accountSettingsServiceProvider;

  public ChangePasswordModule_RemoteDataFactory(
      ChangePasswordModule module,
      Provider<AccountSettingsService> accountSettingsServiceProvider) {
    this.module = module;
    this.accountSettingsServiceProvider = accountSettingsServiceProvider;
  }

  @Override
  public ChangePasswordDataContract.Remote get() {
    // The service comes from the provider on every call, so it is one instance only when that
    // provider caches.
    return Preconditions.checkNotNull(
        module.remoteData(accountSettingsServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangePasswordDataContract.Remote> create(
      ChangePasswordModule module,
      Provider<AccountSettingsService> accountSettingsServiceProvider) {
    return new ChangePasswordModule_RemoteDataFactory(module, accountSettingsServiceProvider);
  }
}

/*
 * Turns a Retrofit instance into an AccountSettingsService through the module's provideAccount
 * method. Each get fetches Retrofit from its provider and calls the module again, rejecting a null
 * result with NullPointerException. Caching is left to the component's DoubleCheck wrapper.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.ioc;

import com.fendetra.modacruzv3.data.request.AccountSettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileSettingModule_ProvideAccountFactory implements Factory<AccountSettingsService> {
  private final ProfileSettingModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProfileSettingModule_ProvideAccountFactory(ProfileSettingModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountSettingsService get() {
    return Preconditions.checkNotNull(module.provideAccount(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountSettingsService> create(ProfileSettingModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProfileSettingModule_ProvideAccountFactory(module, retrofitProvider);
  }
}

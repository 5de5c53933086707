/*
 * Creates a ProfileService on every get(), by passing the Retrofit instance from retrofitProvider
 * to NotificationSettingModule.provideProfileService.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.ioc;

import com.fendetra.modacruzv3.data.request.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NotificationSettingModule_ProvideProfileServiceFactory implements Factory<ProfileService> {
  private final NotificationSettingModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NotificationSettingModule_ProvideProfileServiceFactory(NotificationSettingModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileService get() {
    // Retrofit is resolved at the moment a profile service is requested. A null result from the
    // module method stops with NullPointerException instead of reaching the remote data source.
    return Preconditions.checkNotNull(
        module.provideProfileService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileService> create(NotificationSettingModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NotificationSettingModule_ProvideProfileServiceFactory(module, retrofitProvider);
  }
}

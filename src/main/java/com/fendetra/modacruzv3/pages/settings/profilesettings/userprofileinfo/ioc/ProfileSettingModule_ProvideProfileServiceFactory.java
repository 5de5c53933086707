/*
 * Creates a ProfileService from Retrofit through the module's provideProfileService method. Every
 * get pulls Retrofit from its provider and invokes the module afresh, throwing
 * NullPointerException if the module yields null. The component memoizes this factory with
 * DoubleCheck, so the remote data factory receives one service per component.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.ioc;

import com.fendetra.modacruzv3.data.request.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileSettingModule_ProvideProfileServiceFactory implements Factory<ProfileService> {
  private final ProfileSettingModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProfileSettingModule_ProvideProfileServiceFactory(ProfileSettingModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileService get() {
    return Preconditions.checkNotNull(module.provideProfileService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileService> create(ProfileSettingModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProfileSettingModule_ProvideProfileServiceFactory(module, retrofitProvider);
  }
}

/*
 * Turns a Retrofit instance into the ProfileService used for blocked-user requests by calling the
 * module's provideProfileService. Retrofit is fetched on every get() and nothing is cached here.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.ioc;

import com.fendetra.modacruzv3.data.request.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BlockedUsersSettingModule_ProvideProfileServiceFactory implements Factory<ProfileService> {
  private final BlockedUsersSettingModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BlockedUsersSettingModule_ProvideProfileServiceFactory(
      BlockedUsersSettingModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileService get() {
    // Only the returned service is null-checked. A null from the module raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideProfileService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileService> create(BlockedUsersSettingModule module,
      Provider<Retrofit> retrofitProvider) {
    return new BlockedUsersSettingModule_ProvideProfileServiceFactory(module, retrofitProvider);
  }
}

/*
 * Builds the blocked-users remote data source from a ProfileService, the type that
 * ProvideProfileServiceFactory yields, through the module's remoteData. Each get() asks for a
 * service again and calls the module again, so repeated calls do not share a source unless the
 * caller caches it.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.ioc;

import com.fendetra.modacruzv3.data.request.ProfileService;
import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.model.BlockedUsersDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlockedUsersSettingModule_RemoteDataFactory implements Factory<BlockedUsersDataContract.Remote> {
  private final BlockedUsersSettingModule module;

  private final Provider<ProfileService> profileServiceProvider;

  public BlockedUsersSettingModule_RemoteDataFactory(BlockedUsersSettingModule module,
      Provider<ProfileService> profileServiceProvider) {
    this.module = module;
    this.profileServiceProvider = profileServiceProvider;
  }

  @Override
  public BlockedUsersDataContract.Remote get() {
    // The service is resolved before the module call, so a failure there surfaces here. A null
    // remote source from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.remoteData(profileServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlockedUsersDataContract.Remote> create(BlockedUsersSettingModule module,
      Provider<ProfileService> profileServiceProvider) {
    return new BlockedUsersSettingModule_RemoteDataFactory(module, profileServiceProvider);
  }
}

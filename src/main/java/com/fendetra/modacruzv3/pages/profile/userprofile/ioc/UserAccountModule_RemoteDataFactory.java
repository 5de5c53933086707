/*
 * Wraps a ProfileService into the Remote data source through UserAccountModule.remoteData. Each
 * get asks the service provider first. With DaggerUserAccountComponent's cached provider that is
 * the same service every time, and the Remote itself is cached there too.
 */
package com.fendetra.modacruzv3.pages.profile.userprofile.ioc;

import com.fendetra.modacruzv3.data.request.ProfileService;
import com.fendetra.modacruzv3.pages.profile.userprofile.model.UserProfileAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAccountModule_RemoteDataFactory implements Factory<UserProfileAccountContract.Remote> {
  private final UserAccountModule module;

  private final Provider<ProfileService> profileServiceProvider;

  public UserAccountModule_RemoteDataFactory(UserAccountModule module,
      Provider<ProfileService> profileServiceProvider) {
    this.module = module;
    this.profileServiceProvider = profileServiceProvider;
  }

  @Override
  public UserProfileAccountContract.Remote get() {
    // A null result from remoteData throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.remoteData(profileServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserProfileAccountContract.Remote> create(UserAccountModule module,
      Provider<ProfileService> profileServiceProvider) {
    return new UserAccountModule_RemoteDataFactory(module, profileServiceProvider);
  }
}

/*
 * Supplies the Remote data source by handing the module the ProfileService first and the
 * UserService second, each taken from its provider at call time. This factory keeps nothing
 * between calls. In the component, both service providers are cached, so repeated calls reuse the
 * same two services but still ask the module for a new Remote each time.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilewardrope.ioc;

import com.fendetra.modacruzv3.data.request.ProfileService;
import com.fendetra.modacruzv3.data.request.UserService;
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.model.UserProfileWardropeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserProfileWardropeModule_RemoteDataFactory implements Factory<UserProfileWardropeContract.Remote> {
  private final UserProfileWardropeModule module;

  private final Provider<ProfileService> userProfileWardropeServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public UserProfileWardropeModule_RemoteDataFactory(UserProfileWardropeModule module,
      Provider<ProfileService> userProfileWardropeServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.module = module;
    this.userProfileWardropeServiceProvider = userProfileWardropeServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public UserProfileWardropeContract.Remote get() {
    // A null from the module becomes a NullPointerException whose message names the @Provides
    // rule.
    return Preconditions.checkNotNull(module.remoteData(userProfileWardropeServiceProvider.get(), userServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserProfileWardropeContract.Remote> create(
      UserProfileWardropeModule module,
      Provider<ProfileService> userProfileWardropeServiceProvider,
      Provider<UserService> userServiceProvider) {
    return new UserProfileWardropeModule_RemoteDataFactory(module, userProfileWardropeServiceProvider, userServiceProvider);
  }
}

/*
 * Supplies ProfileService by passing the module the Retrofit instance its provider returns at call
 * time, and rejects a null result with NullPointerException. It keeps nothing between calls. The
 * component caches it, so the Retrofit lookup through CoreComponent happens only on the first
 * request for this service.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilewardrope.ioc;

import com.fendetra.modacruzv3.data.request.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserProfileWardropeModule_UserProfileWardropeServiceFactory implements Factory<ProfileService> {
  private final UserProfileWardropeModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserProfileWardropeModule_UserProfileWardropeServiceFactory(
      UserProfileWardropeModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileService get() {
    return Preconditions.checkNotNull(module.userProfileWardropeService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileService> create(UserProfileWardropeModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserProfileWardropeModule_UserProfileWardropeServiceFactory(module, retrofitProvider);
  }
}

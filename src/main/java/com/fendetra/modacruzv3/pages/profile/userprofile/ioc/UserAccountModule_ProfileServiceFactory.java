/*
 * Produces the ProfileService by passing a Retrofit from its provider to
 * UserAccountModule.profileService, and each get repeats both calls. DaggerUserAccountComponent
 * caches the result, so Retrofit is read once there.
 */
package com.fendetra.modacruzv3.pages.profile.userprofile.ioc;

import com.fendetra.modacruzv3.data.request.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserAccountModule_ProfileServiceFactory implements Factory<ProfileService> {
  private final UserAccountModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserAccountModule_ProfileServiceFactory(UserAccountModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileService get() {
    // A null service is rejected with NullPointerException before any remote source can hold it.
    return Preconditions.checkNotNull(module.profileService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileService> create(UserAccountModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserAccountModule_ProfileServiceFactory(module, retrofitProvider);
  }
}

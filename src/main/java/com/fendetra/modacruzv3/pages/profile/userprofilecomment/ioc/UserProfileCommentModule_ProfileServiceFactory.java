/*
 * Supplies the ProfileService for the comment screen by passing the Retrofit instance from its
 * provider to UserProfileCommentModule.profileService. The Retrofit provider is read only inside
 * get(), so the module is called again each time get() runs.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilecomment.ioc;

import com.fendetra.modacruzv3.data.request.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserProfileCommentModule_ProfileServiceFactory implements Factory<ProfileService> {
  private final UserProfileCommentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserProfileCommentModule_ProfileServiceFactory(UserProfileCommentModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileService get() {
    // A null service from the module fails here with NullPointerException instead of reaching
    // callers.
    return Preconditions.checkNotNull(module.profileService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileService> create(UserProfileCommentModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserProfileCommentModule_ProfileServiceFactory(module, retrofitProvider);
  }
}

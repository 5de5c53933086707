/*
 * Supplies the comment screen's UserCommentContract.Remote by asking the ProfileService provider
 * for a service and handing it to UserProfileCommentModule.remoteData. Whatever ProfileService the
 * injected provider yields at that moment is the one passed to the module. Construction and create
 * only record the module and the provider.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilecomment.ioc;

import com.fendetra.modacruzv3.data.request.ProfileService;
import com.fendetra.modacruzv3.pages.profile.userprofilecomment.model.UserCommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserProfileCommentModule_RemoteDataFactory implements Factory<UserCommentContract.Remote> {
  private final UserProfileCommentModule module;

  private final Provider<ProfileService> profileServiceProvider;

  public UserProfileCommentModule_RemoteDataFactory(UserProfileCommentModule module,
      Provider<ProfileService> profileServiceProvider) {
    this.module = module;
    this.profileServiceProvider = profileServiceProvider;
  }

  @Override
  public UserCommentContract.Remote get() {
    // Both the service lookup and the module call are repeated on each get(). A null Remote throws
    // NullPointerException with the quoted message.
    return Preconditions.checkNotNull(module.remoteData(profileServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserCommentContract.Remote> create(UserProfileCommentModule module,
      Provider<ProfileService> profileServiceProvider) {
    return new UserProfileCommentModule_RemoteDataFactory(module, profileServiceProvider);
  }
}

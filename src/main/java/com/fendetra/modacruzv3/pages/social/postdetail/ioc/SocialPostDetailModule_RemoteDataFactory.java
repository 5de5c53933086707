/*
 * Supplies the SocialMainContract.Remote data source for the post-detail graph by combining an
 * IMessagingService and a UserService in the module's remoteData method. Both services come from
 * their providers only when get() runs. A null result from the module is turned into a
 * NullPointerException.
 */
package com.fendetra.modacruzv3.pages.social.postdetail.ioc;

import com.fendetra.modacruzv3.data.request.IMessagingService;
import com.fendetra.modacruzv3.data.request.UserService;
import com.fendetra.modacruzv3.pages.social.main.model.SocialMainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialPostDetailModule_RemoteDataFactory
    implements Factory<SocialMainContract.Remote> {
  private final SocialPostDetailModule module;

  private final Provider<IMessagingService> messagingServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public SocialPostDetailModule_RemoteDataFactory(
      SocialPostDetailModule module,
      Provider<IMessagingService> messagingServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.module = module;
    this.messagingServiceProvider = messagingServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public SocialMainContract.Remote get() {
    // Arguments resolve left to right, so the messaging service comes before the user service. If
    // either provider throws, remoteData is never reached.
    return Preconditions.checkNotNull(
        module.remoteData(messagingServiceProvider.get(), userServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps the providers unresolved until get(), so creating these factories in any order forces no
   * early construction.
   */
  public static Factory<SocialMainContract.Remote> create(
      SocialPostDetailModule module,
      Provider<IMessagingService> messagingServiceProvider,
      Provider<UserService> userServiceProvider) {
    return new SocialPostDetailModule_RemoteDataFactory(
        module, messagingServiceProvider, userServiceProvider);
  }
}

/*
 * Supplies the SocialMainContract.Remote from two network services: get() pulls an
 * IMessagingService and a UserService from their providers, passes both to the module's
 * remoteData, and rejects a null result. The constructor and create() only store the module and
 * providers, so nothing is resolved until get() runs.
 */
package com.fendetra.modacruzv3.pages.social.main.ioc;

import com.fendetra.modacruzv3.data.request.IMessagingService;
import com.fendetra.modacruzv3.data.request.UserService;
import com.fendetra.modacruzv3.pages.social.main.model.SocialMainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialMainModule_RemoteDataFactory implements Factory<SocialMainContract.Remote> {
  private final SocialMainModule module;

  private final Provider<IMessagingService> messagingServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public SocialMainModule_RemoteDataFactory(
      SocialMainModule module,
      Provider<IMessagingService> messagingServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.module = module;
    this.messagingServiceProvider = messagingServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public SocialMainContract.Remote get() {
    // The messaging service is resolved first, then the user service; an exception from either
    // provider propagates before remoteData is called.
    return Preconditions.checkNotNull(
        module.remoteData(messagingServiceProvider.get(), userServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SocialMainContract.Remote> create(
      SocialMainModule module,
      Provider<IMessagingService> messagingServiceProvider,
      Provider<UserService> userServiceProvider) {
    return new SocialMainModule_RemoteDataFactory(
        module, messagingServiceProvider, userServiceProvider);
  }
}

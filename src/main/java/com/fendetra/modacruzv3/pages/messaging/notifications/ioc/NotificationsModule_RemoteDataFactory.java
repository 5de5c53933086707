/*
 * Supplies the notifications screen's Remote data contract by taking a UserService from its
 * provider and passing it to the module's remoteData method on every get(), with no caching of its
 * own.
 */
package com.fendetra.modacruzv3.pages.messaging.notifications.ioc;

import com.fendetra.modacruzv3.data.request.UserService;
import com.fendetra.modacruzv3.pages.messaging.notifications.model.NotificationsDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_RemoteDataFactory implements Factory<NotificationsDataContract.Remote> {
  private final NotificationsModule module;

  private final Provider<UserService> userServiceProvider;

  public NotificationsModule_RemoteDataFactory(
      NotificationsModule module, Provider<UserService> userServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public NotificationsDataContract.Remote get() {
    // If remoteData returns null, this throws NullPointerException with the given message, so
    // callers never receive a null Remote.
    return Preconditions.checkNotNull(
        module.remoteData(userServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationsDataContract.Remote> create(
      NotificationsModule module, Provider<UserService> userServiceProvider) {
    return new NotificationsModule_RemoteDataFactory(module, userServiceProvider);
  }
}

/*
 * Creates the comments remote data source by taking a UserService from its provider and passing it
 * to the module's remoteData method. A null result is rejected with a NullPointerException.
 */
package com.fendetra.modacruzv3.pages.messaging.comments.ioc;

import com.fendetra.modacruzv3.data.request.UserService;
import com.fendetra.modacruzv3.pages.messaging.comments.model.CommentsDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentsModule_RemoteDataFactory implements Factory<CommentsDataContract.Remote> {
  private final CommentsModule module;

  private final Provider<UserService> userServiceProvider;

  public CommentsModule_RemoteDataFactory(CommentsModule module,
      Provider<UserService> userServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  /**
   * Each call reads the UserService provider again and calls remoteData again; any caching depends
   * on the wrapper the caller puts around this factory.
   */
  @Override
  public CommentsDataContract.Remote get() {
    return Preconditions.checkNotNull(
        module.remoteData(userServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentsDataContract.Remote> create(CommentsModule module,
      Provider<UserService> userServiceProvider) {
    return new CommentsModule_RemoteDataFactory(module, userServiceProvider);}
}

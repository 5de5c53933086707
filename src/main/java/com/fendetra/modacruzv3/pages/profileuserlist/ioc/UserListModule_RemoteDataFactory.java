/*
 * Assembles the user-list Remote data source from a UserService and a DiscoverService. get()
 * resolves the user service first and then the discover service, passes both to module.remoteData
 * and rejects a null result. The chain runs from Retrofit to DiscoverService, then to this Remote,
 * the likers Repository and the view-model factory.
 */
package com.fendetra.modacruzv3.pages.profileuserlist.ioc;

import com.fendetra.modacruzv3.data.request.DiscoverService;
import com.fendetra.modacruzv3.data.request.UserService;
import com.fendetra.modacruzv3.pages.profileuserlist.model.UserListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserListModule_RemoteDataFactory implements Factory<UserListDataContract.Remote> {
  private final UserListModule module;

  private final Provider<UserService> userServiceProvider;

  private final Provider<DiscoverService> discoverServiceProvider;

  public UserListModule_RemoteDataFactory(UserListModule module,
      Provider<UserService> userServiceProvider,
      Provider<DiscoverService> discoverServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
    this.discoverServiceProvider = discoverServiceProvider;
  }

  @Override
  public UserListDataContract.Remote get() {
    // A failure in the user-service provider prevents the discover-service lookup, since Java
    // evaluates the arguments left to right.
    return Preconditions.checkNotNull(module.remoteData(userServiceProvider.get(), discoverServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserListDataContract.Remote> create(UserListModule module,
      Provider<UserService> userServiceProvider,
      Provider<DiscoverService> discoverServiceProvider) {
    return new UserListModule_RemoteDataFactory(module, userServiceProvider, discoverServiceProvider);
  }
}

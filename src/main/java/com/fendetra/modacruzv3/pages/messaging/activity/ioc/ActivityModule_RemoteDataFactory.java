/*
 * Supplies the activity remote data source by passing the UserService from its provider to the
 * module's remoteData method.
 */
package com.fendetra.modacruzv3.pages.messaging.activity.ioc;

import com.fendetra.modacruzv3.data.request.UserService;
import com.fendetra.modacruzv3.pages.messaging.activity.model.ActivityDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_RemoteDataFactory implements Factory<ActivityDataContract.Remote> {
  private final ActivityModule module;

  /**
   * In DaggerActivityComponent this is the cached UserService provider built on the core
   * component's Retrofit.
   */
  private final Provider<UserService> userServiceProvider;

  public ActivityModule_RemoteDataFactory(
      ActivityModule module, Provider<UserService> userServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public ActivityDataContract.Remote get() {
    // A null from the module is rejected with NullPointerException. The component caches this
    // factory, so remoteData runs once per component.
    return Preconditions.checkNotNull(
        module.remoteData(userServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityDataContract.Remote> create(
      ActivityModule module, Provider<UserService> userServiceProvider) {
    return new ActivityModule_RemoteDataFactory(module, userServiceProvider);
  }
}

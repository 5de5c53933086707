/*
 * Supplies the FamousWardopeListDataContract.Remote binding by resolving a UserService from its
 * provider and handing it to module.remoteData. The result is null-checked, and nothing is cached
 * between calls.
 */
package com.fendetra.modacruzv3.pages.famouswardrope.ioc;

import com.fendetra.modacruzv3.data.request.UserService;
import com.fendetra.modacruzv3.pages.famouswardrope.model.FamousWardopeListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FamousWardropeListModule_RemoteDataFactory implements Factory<FamousWardopeListDataContract.Remote> {
  private final FamousWardropeListModule module;

  private final Provider<UserService> userServiceProvider;

  public FamousWardropeListModule_RemoteDataFactory(
      FamousWardropeListModule module, Provider<UserService> userServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public FamousWardopeListDataContract.Remote get() {
    // UserService is looked up on every call, so each get() builds its Remote around whatever
    // instance that provider returns at that moment. A null Remote from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.remoteData(userServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor that returns the Factory interface type.
   */
  public static Factory<FamousWardopeListDataContract.Remote> create(
      FamousWardropeListModule module, Provider<UserService> userServiceProvider) {
    return new FamousWardropeListModule_RemoteDataFactory(module, userServiceProvider);
  }
}

/*
 * Supplies the Repository by pulling a Remote source, a Local source, a Scheduler and a
 * CompositeDisposable from their providers, in that order, and passing all four to the module.
 * Each get() resolves every input again; whether an input is new or reused depends only on how its
 * provider was wrapped. In the component here, this factory is itself cached, so it runs once per
 * component. The CompositeDisposable it receives is the same object later given to the view model
 * factory.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilewardrope.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.model.UserProfileWardropeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UserProfileWardropeModule_UserProfileRepoFactory implements Factory<UserProfileWardropeContract.Repository> {
  private final UserProfileWardropeModule module;

  private final Provider<UserProfileWardropeContract.Remote> remoteProvider;

  private final Provider<UserProfileWardropeContract.Local> localProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public UserProfileWardropeModule_UserProfileRepoFactory(UserProfileWardropeModule module,
      Provider<UserProfileWardropeContract.Remote> remoteProvider,
      Provider<UserProfileWardropeContract.Local> localProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public UserProfileWardropeContract.Repository get() {
    // If any provider throws, the providers after it are not called and the module is never
    // reached. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.userProfileRepo(remoteProvider.get(), localProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserProfileWardropeContract.Repository> create(
      UserProfileWardropeModule module,
      Provider<UserProfileWardropeContract.Remote> remoteProvider,
      Provider<UserProfileWardropeContract.Local> localProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new UserProfileWardropeModule_UserProfileRepoFactory(module, remoteProvider, localProvider, schedulerProvider, compositeDisposableProvider);
  }
}

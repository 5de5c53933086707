/*
 * Supplies a UserProfileAccountContract.Repository to Dagger by calling
 * UserAccountModule.userProfileRepo with a remote source, a local source, a Scheduler and a
 * CompositeDisposable, each taken from its own Provider when get() runs. The constructor and
 * create only store the module and the four providers. Nothing is resolved until get(), so every
 * get() asks the module again and this class keeps no result of its own.
 */
package com.fendetra.modacruzv3.pages.profile.userprofile.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.profile.userprofile.model.UserProfileAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UserAccountModule_UserProfileRepoFactory implements Factory<UserProfileAccountContract.Repository> {
  private final UserAccountModule module;

  private final Provider<UserProfileAccountContract.Remote> remoteProvider;

  private final Provider<UserProfileAccountContract.Local> localProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public UserAccountModule_UserProfileRepoFactory(UserAccountModule module,
      Provider<UserProfileAccountContract.Remote> remoteProvider,
      Provider<UserProfileAccountContract.Local> localProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public UserProfileAccountContract.Repository get() {
    // Java evaluates the four provider calls left to right (remote, then local, then scheduler,
    // then disposable) before the module runs. If the module returns a null repository,
    // checkNotNull throws NullPointerException with the quoted message instead of letting null be
    // injected.
    return Preconditions.checkNotNull(module.userProfileRepo(remoteProvider.get(), localProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserProfileAccountContract.Repository> create(UserAccountModule module,
      Provider<UserProfileAccountContract.Remote> remoteProvider,
      Provider<UserProfileAccountContract.Local> localProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new UserAccountModule_UserProfileRepoFactory(module, remoteProvider, localProvider, schedulerProvider, compositeDisposableProvider);
  }
}

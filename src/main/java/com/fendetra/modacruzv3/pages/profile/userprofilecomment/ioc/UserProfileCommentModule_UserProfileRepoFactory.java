/*
 * Supplies the comment screen's UserCommentContract.Repository by passing a Remote, a Scheduler
 * and a CompositeDisposable from their providers to UserProfileCommentModule.userProfileRepo.
 * Unlike the profile-account repository factory, it takes no local source; only three dependencies
 * reach the module. The Repository type it yields is the one the view model factory factory takes
 * through its repository provider.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilecomment.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.profile.userprofilecomment.model.UserCommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UserProfileCommentModule_UserProfileRepoFactory implements Factory<UserCommentContract.Repository> {
  private final UserProfileCommentModule module;

  private final Provider<UserCommentContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public UserProfileCommentModule_UserProfileRepoFactory(UserProfileCommentModule module,
      Provider<UserCommentContract.Remote> remoteProvider, Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public UserCommentContract.Repository get() {
    // All three providers are read in argument order on every get(), so the module builds its
    // repository from fresh lookups each time. A null return throws NullPointerException with the
    // quoted message.
    return Preconditions.checkNotNull(module.userProfileRepo(remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserCommentContract.Repository> create(UserProfileCommentModule module,
      Provider<UserCommentContract.Remote> remoteProvider, Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new UserProfileCommentModule_UserProfileRepoFactory(module, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}

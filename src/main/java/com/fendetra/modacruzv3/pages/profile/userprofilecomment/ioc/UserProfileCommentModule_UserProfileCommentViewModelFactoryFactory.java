/*
 * Builds a UserProfileCommentViewModelFactory by giving
 * UserProfileCommentModule.userProfileCommentViewModelFactory a UserCommentContract.Repository and
 * a CompositeDisposable from their providers. This is the same type that
 * ProfileCommentDialogFragment's injector writes into the fragment's viewModelFactory field.
 * Construction only records the module and the two providers. Nothing is created until get() runs,
 * and each get() creates through the module again.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilecomment.ioc;

import com.fendetra.modacruzv3.pages.profile.userprofilecomment.model.UserCommentContract;
import com.fendetra.modacruzv3.pages.profile.userprofilecomment.viewmodel.UserProfileCommentViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UserProfileCommentModule_UserProfileCommentViewModelFactoryFactory implements Factory<UserProfileCommentViewModelFactory> {
  private final UserProfileCommentModule module;

  private final Provider<UserCommentContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public UserProfileCommentModule_UserProfileCommentViewModelFactoryFactory(
      UserProfileCommentModule module, Provider<UserCommentContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public UserProfileCommentViewModelFactory get() {
    // The repository is fetched before the CompositeDisposable, following the module method's
    // parameter order. A null result throws NullPointerException rather than leaving a null
    // factory to be injected.
    return Preconditions.checkNotNull(module.userProfileCommentViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserProfileCommentViewModelFactory> create(
      UserProfileCommentModule module, Provider<UserCommentContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new UserProfileCommentModule_UserProfileCommentViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}

/*
 * Creates the UserProfileAccountViewModelFactory from a repository and a CompositeDisposable, both
 * taken from providers on each get and passed to
 * UserAccountModule.userProfileAcoountViewModelFactory. It does no caching itself.
 * DaggerUserAccountComponent wraps it in DoubleCheck and gives it the same cached disposable
 * provider the repository uses, so the factory and the repository hold one disposable.
 */
package com.fendetra.modacruzv3.pages.profile.userprofile.ioc;

import com.fendetra.modacruzv3.pages.profile.userprofile.model.UserProfileAccountContract;
import com.fendetra.modacruzv3.pages.profile.userprofile.viewmodel.UserProfileAccountViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UserAccountModule_UserProfileAcoountViewModelFactoryFactory implements Factory<UserProfileAccountViewModelFactory> {
  private final UserAccountModule module;

  private final Provider<UserProfileAccountContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public UserAccountModule_UserProfileAcoountViewModelFactoryFactory(UserAccountModule module,
      Provider<UserProfileAccountContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public UserProfileAccountViewModelFactory get() {
    // Arguments are evaluated left to right, so the repository provider runs first and may build
    // the whole repository chain on the first call. A null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.userProfileAcoountViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserProfileAccountViewModelFactory> create(UserAccountModule module,
      Provider<UserProfileAccountContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new UserAccountModule_UserProfileAcoountViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}

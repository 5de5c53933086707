/*
 * Supplies the view model factory that the screen receives, resolving the Repository provider and
 * then the CompositeDisposable provider on each get(). On the first call, building the repository
 * already requests the CompositeDisposable. In the component here that provider is cached, so the
 * second request returns the same object, and the factory and the repository share it. A null from
 * the module throws NullPointerException.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilewardrope.ioc;

import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.model.UserProfileWardropeContract;
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.viewmodel.UserProfileWardropeViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UserProfileWardropeModule_UserProfileWardropeViewModelFactoryFactory implements Factory<UserProfileWardropeViewModelFactory> {
  private final UserProfileWardropeModule module;

  private final Provider<UserProfileWardropeContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public UserProfileWardropeModule_UserProfileWardropeViewModelFactoryFactory(
      UserProfileWardropeModule module,
      Provider<UserProfileWardropeContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public UserProfileWardropeViewModelFactory get() {
    return Preconditions.checkNotNull(module.userProfileWardropeViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserProfileWardropeViewModelFactory> create(
      UserProfileWardropeModule module,
      Provider<UserProfileWardropeContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new UserProfileWardropeModule_UserProfileWardropeViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}

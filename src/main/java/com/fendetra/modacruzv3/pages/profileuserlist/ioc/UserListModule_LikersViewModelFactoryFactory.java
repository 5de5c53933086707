/*
 * Produces a UserListViewModelFactory, the type UserListFragment_MembersInjector writes into the
 * fragment. It resolves a Repository and a CompositeDisposable and passes them to
 * module.likersViewModelFactory. A null result throws a NullPointerException with the fixed
 * message rather than reaching the fragment.
 */
package com.fendetra.modacruzv3.pages.profileuserlist.ioc;

import com.fendetra.modacruzv3.pages.profileuserlist.model.UserListDataContract;
import com.fendetra.modacruzv3.pages.profileuserlist.viewmodel.UserListViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UserListModule_LikersViewModelFactoryFactory implements Factory<UserListViewModelFactory> {
  private final UserListModule module;

  private final Provider<UserListDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public UserListModule_LikersViewModelFactoryFactory(UserListModule module,
      Provider<UserListDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public UserListViewModelFactory get() {
    // The Repository is resolved first and may pull its own Remote, Scheduler and disposable. The
    // disposable given here comes from a separate provider call, so it is the repository's object
    // only when that binding shares it.
    return Preconditions.checkNotNull(module.likersViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserListViewModelFactory> create(UserListModule module,
      Provider<UserListDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new UserListModule_LikersViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}

/*
 * Builds the user-list Repository by resolving a Remote, a Scheduler and a CompositeDisposable
 * from their providers and passing them to the module's likersRepo method. A null repository from
 * the module stops with a NullPointerException instead of being handed on. The Remote is the type
 * the user-list RemoteDataFactory returns, and the Repository feeds the view-model factory
 * factory. create is a static entry equivalent to the constructor.
 */
package com.fendetra.modacruzv3.pages.profileuserlist.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.profileuserlist.model.UserListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UserListModule_LikersRepoFactory implements Factory<UserListDataContract.Repository> {
  private final UserListModule module;

  private final Provider<UserListDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public UserListModule_LikersRepoFactory(UserListModule module,
      Provider<UserListDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public UserListDataContract.Repository get() {
    // The providers run as arguments, left to right, so a failure while resolving the Remote skips
    // the scheduler and disposable lookups. Each get() reads all three again.
    return Preconditions.checkNotNull(module.likersRepo(remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserListDataContract.Repository> create(UserListModule module,
      Provider<UserListDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new UserListModule_LikersRepoFactory(module, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}

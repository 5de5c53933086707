/*
 * Assembles the SearchUserDataContract.Repository from four dependencies: the remote and local
 * data sources, a Scheduler and a CompositeDisposable. Each get resolves all four providers in
 * declaration order, passes them to SearchUserModule.repo, and null-checks the result. Because
 * every dependency stays behind a provider, nothing is built until get runs. Whether repeated gets
 * share instances depends on the providers supplied to create.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.searchuser.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.messaging.chats.searchuser.model.SearchUserDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SearchUserModule_RepoFactory implements Factory<SearchUserDataContract.Repository> {
  private final SearchUserModule module;

  private final Provider<SearchUserDataContract.Remote> remoteProvider;

  private final Provider<SearchUserDataContract.Local> localProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * The view model factory also requests a CompositeDisposable. Whether both receive one shared
   * instance depends on the provider passed here, and that decides which subscriptions are
   * disposed together when the composite is cleared.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SearchUserModule_RepoFactory(SearchUserModule module,
      Provider<SearchUserDataContract.Remote> remoteProvider,
      Provider<SearchUserDataContract.Local> localProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SearchUserDataContract.Repository get() {
    // Resolves remote, local, scheduler and disposable in that order. If the module returns a null
    // repository, this line throws a NullPointerException.
    return Preconditions.checkNotNull(module.repo(remoteProvider.get(), localProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchUserDataContract.Repository> create(SearchUserModule module,
      Provider<SearchUserDataContract.Remote> remoteProvider,
      Provider<SearchUserDataContract.Local> localProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SearchUserModule_RepoFactory(module, remoteProvider, localProvider, schedulerProvider, compositeDisposableProvider);
  }
}

/*
 * Combines the remote source, the local source, a Scheduler and a CompositeDisposable into a
 * SearchContract.Repository through SearchModule.repo. The repository is the shared input for both
 * adapters and the view-model factory, so building it pulls in the service, database and Retrofit
 * chains through the remote and local providers.
 */
package com.fendetra.modacruzv3.pages.search.products.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.search.products.model.SearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SearchModule_RepoFactory implements Factory<SearchContract.Repository> {
  private final SearchModule module;

  private final Provider<SearchContract.Remote> remoteProvider;

  private final Provider<SearchContract.Local> localProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SearchModule_RepoFactory(SearchModule module,
      Provider<SearchContract.Remote> remoteProvider,
      Provider<SearchContract.Local> localProvider, Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SearchContract.Repository get() {
    // The providers are called in argument order: remote, local, scheduler, then the disposable
    // container. If any one throws, the module is never called. If the module returns null, a
    // NullPointerException is thrown instead of returning a null repository.
    return Preconditions.checkNotNull(
        module.repo(
            remoteProvider.get(), localProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchContract.Repository> create(SearchModule module,
      Provider<SearchContract.Remote> remoteProvider,
      Provider<SearchContract.Local> localProvider, Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SearchModule_RepoFactory(module, remoteProvider, localProvider, schedulerProvider, compositeDisposableProvider);
  }
}

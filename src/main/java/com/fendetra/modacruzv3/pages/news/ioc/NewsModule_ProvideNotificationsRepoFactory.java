/*
 * Produces the news repository by calling the module's provideNotificationsRepo with a remote
 * source, a Scheduler and a CompositeDisposable. All three are pulled from their providers only
 * when get is called.
 */
package com.fendetra.modacruzv3.pages.news.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.news.model.NewsDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NewsModule_ProvideNotificationsRepoFactory implements Factory<NewsDataContract.Repository> {
  private final NewsModule module;

  private final Provider<NewsDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public NewsModule_ProvideNotificationsRepoFactory(NewsModule module,
      Provider<NewsDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public NewsDataContract.Repository get() {
    // Arguments follow the module method's order: remote source, scheduler, disposable. In the
    // component, fetching the remote source here starts the chain through the service down to
    // Retrofit on first use, and later calls reuse the memoized remote source. A null repository
    // throws a NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideNotificationsRepo(remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsDataContract.Repository> create(NewsModule module,
      Provider<NewsDataContract.Remote> remoteProvider, Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new NewsModule_ProvideNotificationsRepoFactory(module, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}

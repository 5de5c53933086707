/*
 * Produces a NewsViewModelFactory by resolving a repository and a CompositeDisposable from their
 * providers and passing both to the module's newsViewModelFactory method. Dependencies are fetched
 * when get is called, not at construction, so these providers can be wired before the objects they
 * yield exist.
 */
package com.fendetra.modacruzv3.pages.news.ioc;

import com.fendetra.modacruzv3.pages.news.model.NewsDataContract;
import com.fendetra.modacruzv3.pages.news.viewmodel.NewsViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NewsModule_NewsViewModelFactoryFactory implements Factory<NewsViewModelFactory> {
  private final NewsModule module;

  private final Provider<NewsDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public NewsModule_NewsViewModelFactoryFactory(NewsModule module,
      Provider<NewsDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public NewsViewModelFactory get() {
    // The repository is resolved before the disposable. In the component both come from memoized
    // providers, so this disposable is the same one the repository received. A null return throws
    // a NullPointerException.
    return Preconditions.checkNotNull(module.newsViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsViewModelFactory> create(NewsModule module,
      Provider<NewsDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new NewsModule_NewsViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}

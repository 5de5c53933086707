/*
 * Produces a CommentsViewModelFactory from the comments Repository and a CompositeDisposable, both
 * taken from their providers on every get call and passed to
 * CommentsModule.commentsViewModelFactory.
 */
package com.fendetra.modacruzv3.pages.comments.ioc;

import com.fendetra.modacruzv3.pages.comments.model.CommentsDataContract;
import com.fendetra.modacruzv3.pages.comments.viewmodel.CommentsViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CommentsModule_CommentsViewModelFactoryFactory implements Factory<CommentsViewModelFactory> {
  private final CommentsModule module;

  private final Provider<CommentsDataContract.Repository> repositoryProvider;

  /**
   * Whether this CompositeDisposable is the same object given to the repository depends on the
   * binding behind this provider, not on this class.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CommentsModule_CommentsViewModelFactoryFactory(CommentsModule module,
      Provider<CommentsDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CommentsViewModelFactory get() {
    // The repository is fetched before the disposable; a null from the module method triggers a
    // NullPointerException, so no consumer of this factory receives a null view model factory.
    return Preconditions.checkNotNull(module.commentsViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentsViewModelFactory> create(CommentsModule module,
      Provider<CommentsDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CommentsModule_CommentsViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}

/*
 * Supplies a CommentsViewModelFactory to Dagger. It pulls a repository and a CompositeDisposable
 * from their providers and hands both to the module's commentsViewModelFactory method. Each get()
 * call fetches fresh values from both providers and calls the module again, so any reuse of
 * instances comes from how the caller wraps these providers.
 */
package com.fendetra.modacruzv3.pages.messaging.comments.ioc;

import com.fendetra.modacruzv3.pages.messaging.comments.model.CommentsDataContract;
import com.fendetra.modacruzv3.pages.messaging.comments.viewmodel.CommentsViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CommentsModule_CommentsViewModelFactoryFactory
    implements Factory<CommentsViewModelFactory> {
  private final CommentsModule module;

  private final Provider<CommentsDataContract.Repository> repositoryProvider;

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
    // A null result from the module throws a NullPointerException carrying this message instead of
    // reaching the injected field.
    return Preconditions.checkNotNull(
        module.commentsViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentsViewModelFactory> create(CommentsModule module,
      Provider<CommentsDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CommentsModule_CommentsViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);}
}

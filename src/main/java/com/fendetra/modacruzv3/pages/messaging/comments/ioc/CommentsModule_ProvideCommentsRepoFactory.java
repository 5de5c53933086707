/*
 * Builds the comments repository from three providers: a remote data source, a Scheduler and a
 * CompositeDisposable. It passes them, in that order, to provideCommentsRepo on the module.
 * Nothing is cached here: each get() reads all three providers and calls the module again, and a
 * null return becomes a NullPointerException.
 */
package com.fendetra.modacruzv3.pages.messaging.comments.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.messaging.comments.model.CommentsDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CommentsModule_ProvideCommentsRepoFactory implements Factory<CommentsDataContract.Repository> {
  private final CommentsModule module;

  private final Provider<CommentsDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CommentsModule_ProvideCommentsRepoFactory(CommentsModule module,
      Provider<CommentsDataContract.Remote> remoteProvider, Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CommentsDataContract.Repository get() {
    // Java evaluates these arguments left to right before the module runs, so an exception from an
    // earlier provider means the later providers are never read.
    return Preconditions.checkNotNull(
        module.provideCommentsRepo(remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentsDataContract.Repository> create(CommentsModule module, Provider<CommentsDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CommentsModule_ProvideCommentsRepoFactory(module, remoteProvider, schedulerProvider, compositeDisposableProvider);}
}

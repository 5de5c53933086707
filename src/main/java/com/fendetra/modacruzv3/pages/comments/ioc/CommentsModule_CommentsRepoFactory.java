/*
 * Builds the comments Repository on each get call by pulling a Remote, a Scheduler and a
 * CompositeDisposable from their providers and handing all three to CommentsModule.commentsRepo.
 * Nothing is cached here, so every get call asks all three providers again and calls the module
 * method once more.
 */
package com.fendetra.modacruzv3.pages.comments.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.comments.model.CommentsDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CommentsModule_CommentsRepoFactory implements Factory<CommentsDataContract.Repository> {
  private final CommentsModule module;

  private final Provider<CommentsDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CommentsModule_CommentsRepoFactory(CommentsModule module,
      Provider<CommentsDataContract.Remote> remoteProvider, Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CommentsDataContract.Repository get() {
    // The providers are read left to right in argument order before the module method runs; a null
    // result is rejected with a NullPointerException carrying the message shown.
    return Preconditions.checkNotNull(module.commentsRepo(remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same argument order as the constructor; nothing is fetched until get is called, so building
   * the factory has no side effects on the providers.
   */
  public static Factory<CommentsDataContract.Repository> create(CommentsModule module,
      Provider<CommentsDataContract.Remote> remoteProvider, Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CommentsModule_CommentsRepoFactory(module, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}

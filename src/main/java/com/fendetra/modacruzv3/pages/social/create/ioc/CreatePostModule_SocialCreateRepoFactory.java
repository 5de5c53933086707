/*
 * Assembles the SocialCreateContract Repository from three Providers: the Remote data source, a
 * Scheduler and a CompositeDisposable. All three go to the module's socialCreateRepo. Nothing runs
 * until get is called.
 */
package com.fendetra.modacruzv3.pages.social.create.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.social.create.model.SocialCreateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CreatePostModule_SocialCreateRepoFactory implements Factory<SocialCreateContract.Repository> {
  private final CreatePostModule module;

  private final Provider<SocialCreateContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * The view-model factory's factory in this package asks for the same CompositeDisposable type.
   * Whether both receive one shared instance depends on the Provider passed in, not on this class.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CreatePostModule_SocialCreateRepoFactory(CreatePostModule module,
      Provider<SocialCreateContract.Remote> remoteProvider, Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Arguments are taken in declaration order: Remote, then Scheduler, then CompositeDisposable. An
   * exception in an earlier Provider stops the later ones from being asked. A null repository
   * fails the not-null check.
   */
  @Override
  public SocialCreateContract.Repository get() {
    return Preconditions.checkNotNull(module.socialCreateRepo(remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SocialCreateContract.Repository> create(CreatePostModule module,
      Provider<SocialCreateContract.Remote> remoteProvider, Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CreatePostModule_SocialCreateRepoFactory(module, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}

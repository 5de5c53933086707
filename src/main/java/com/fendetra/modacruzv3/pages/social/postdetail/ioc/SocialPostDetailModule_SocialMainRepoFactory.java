/*
 * Supplies the SocialMainContract.Repository for the post-detail graph by passing a Remote data
 * source, a Scheduler and a CompositeDisposable to the module's socialMainRepo method. The three
 * providers are stored at construction and resolved only inside get(), in the order remote,
 * scheduler, disposable container. The module's result is null-checked, so a missing repository
 * fails here with a NullPointerException.
 */
package com.fendetra.modacruzv3.pages.social.postdetail.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.social.main.model.SocialMainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SocialPostDetailModule_SocialMainRepoFactory
    implements Factory<SocialMainContract.Repository> {
  private final SocialPostDetailModule module;

  private final Provider<SocialMainContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * The view-model factory in this package also requests a CompositeDisposable. Whether both
   * receive the same instance depends on the provider passed in, not on this class.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SocialPostDetailModule_SocialMainRepoFactory(
      SocialPostDetailModule module,
      Provider<SocialMainContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SocialMainContract.Repository get() {
    // Nothing is cached, so every call resolves all three providers and builds the repository
    // through the module again. If any provider throws, socialMainRepo is not called.
    return Preconditions.checkNotNull(
        module.socialMainRepo(
            remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SocialMainContract.Repository> create(
      SocialPostDetailModule module,
      Provider<SocialMainContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SocialPostDetailModule_SocialMainRepoFactory(
        module, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}

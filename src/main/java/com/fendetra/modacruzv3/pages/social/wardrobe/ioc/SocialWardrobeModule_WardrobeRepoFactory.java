/*
 * Assembles the wardrobe SocialWardrobeContract.Repository from three dependencies: the Remote
 * data source, a Scheduler and a CompositeDisposable. On each get() it resolves all three
 * providers, passes them to SocialWardrobeModule.wardrobeRepo and rejects a null result. The
 * view-model factory step takes a CompositeDisposable provider too. Whether the repository and the
 * view-model factory share one container therefore rests on the providers given to each create
 * call, not on this class.
 */
package com.fendetra.modacruzv3.pages.social.wardrobe.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.social.wardrobe.model.SocialWardrobeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SocialWardrobeModule_WardrobeRepoFactory implements Factory<SocialWardrobeContract.Repository> {
  private final SocialWardrobeModule module;

  private final Provider<SocialWardrobeContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SocialWardrobeModule_WardrobeRepoFactory(SocialWardrobeModule module,
      Provider<SocialWardrobeContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SocialWardrobeContract.Repository get() {
    // Providers are resolved left to right: Remote, then Scheduler, then CompositeDisposable. An
    // exception in an earlier one stops the later ones from being fetched.
    return Preconditions.checkNotNull(module.wardrobeRepo(remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SocialWardrobeContract.Repository> create(SocialWardrobeModule module,
      Provider<SocialWardrobeContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SocialWardrobeModule_WardrobeRepoFactory(module, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}

/*
 * Produces a SocialWardrobeViewModelFactory, the type WardrobeActivity_MembersInjector assigns to
 * the activity. It passes a Repository and a CompositeDisposable to
 * SocialWardrobeModule.wardrobeViewModelFactory. Each get() resolves both providers first. When
 * those providers are the module's other factories, one call can run the whole chain from Retrofit
 * through SocialService, Remote and Repository.
 */
package com.fendetra.modacruzv3.pages.social.wardrobe.ioc;

import com.fendetra.modacruzv3.pages.social.wardrobe.model.SocialWardrobeContract;
import com.fendetra.modacruzv3.pages.social.wardrobe.viewmodel.SocialWardrobeViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SocialWardrobeModule_WardrobeViewModelFactoryFactory implements Factory<SocialWardrobeViewModelFactory> {
  private final SocialWardrobeModule module;

  private final Provider<SocialWardrobeContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SocialWardrobeModule_WardrobeViewModelFactoryFactory(SocialWardrobeModule module,
      Provider<SocialWardrobeContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SocialWardrobeViewModelFactory get() {
    // The repository is resolved before the disposable container. A null factory from the module
    // throws NullPointerException with this message rather than being injected.
    return Preconditions.checkNotNull(module.wardrobeViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SocialWardrobeViewModelFactory> create(
      SocialWardrobeModule module,
      Provider<SocialWardrobeContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SocialWardrobeModule_WardrobeViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}

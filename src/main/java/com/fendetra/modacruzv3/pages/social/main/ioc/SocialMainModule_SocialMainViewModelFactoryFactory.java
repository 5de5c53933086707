/*
 * Supplies the SocialMainViewModelFactory from a repository and a CompositeDisposable. get()
 * resolves the repository provider first, then the disposable provider, hands both to the module's
 * socialMainViewModelFactory and throws NullPointerException with the message shown if it returns
 * null.
 */
package com.fendetra.modacruzv3.pages.social.main.ioc;

import com.fendetra.modacruzv3.pages.social.main.model.SocialMainContract;
import com.fendetra.modacruzv3.pages.social.main.viewmodel.SocialMainViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SocialMainModule_SocialMainViewModelFactoryFactory
    implements Factory<SocialMainViewModelFactory> {
  private final SocialMainModule module;

  private final Provider<SocialMainContract.Repository> repositoryProvider;

  /**
   * Passed alongside the repository, which also receives a CompositeDisposable from its own
   * provider, so the two may or may not be the same object depending on wiring.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SocialMainModule_SocialMainViewModelFactoryFactory(
    SocialMainModule module,
    Provider<SocialMainContract.Repository> repositoryProvider,
    Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SocialMainViewModelFactory get() {
    // When repositoryProvider is a SocialMainModule_SocialMainRepoFactory, this one call walks the
    // whole chain: remote data, scheduler and disposable are all resolved before the view model
    // factory is built.
    return Preconditions.checkNotNull(
        module.socialMainViewModelFactory(
            repositoryProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SocialMainViewModelFactory> create(
    SocialMainModule module,
    Provider<SocialMainContract.Repository> repositoryProvider,
    Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SocialMainModule_SocialMainViewModelFactoryFactory(
        module, repositoryProvider, compositeDisposableProvider);
  }
}

/*
 * Supplies the SocialMainViewModelFactory by passing a SocialMainContract.Repository and a
 * CompositeDisposable to the module's socialMainViewModelFactory method. Both are resolved from
 * their providers only when get() runs. The Repository type it requests is the type the
 * socialMainRepo factory in this package produces, and a null result from the module raises a
 * NullPointerException.
 */
package com.fendetra.modacruzv3.pages.social.postdetail.ioc;

import com.fendetra.modacruzv3.pages.social.main.model.SocialMainContract;
import com.fendetra.modacruzv3.pages.social.main.viewmodel.SocialMainViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SocialPostDetailModule_SocialMainViewModelFactoryFactory
    implements Factory<SocialMainViewModelFactory> {
  private final SocialPostDetailModule module;

  private final Provider<SocialMainContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SocialPostDetailModule_SocialMainViewModelFactoryFactory(
      SocialPostDetailModule module,
      Provider<SocialMainContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SocialMainViewModelFactory get() {
    // The repository is resolved before the disposable container. No result is cached, so each
    // call asks the module again.
    return Preconditions.checkNotNull(
        module.socialMainViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and the providers; nothing is resolved until get() is called.
   */
  public static Factory<SocialMainViewModelFactory> create(
      SocialPostDetailModule module,
      Provider<SocialMainContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SocialPostDetailModule_SocialMainViewModelFactoryFactory(
        module, repositoryProvider, compositeDisposableProvider);
  }
}

/*
 * Creates the SocialCreateViewModelFactory by giving the module a Repository and a
 * CompositeDisposable, each fetched from its Provider when get runs. The constructor and create do
 * no work beyond storing references.
 */
package com.fendetra.modacruzv3.pages.social.create.ioc;

import com.fendetra.modacruzv3.pages.social.create.model.SocialCreateContract;
import com.fendetra.modacruzv3.pages.social.create.viewmodel.SocialCreateViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CreatePostModule_SocialCreateViewModelFactoryFactory implements Factory<SocialCreateViewModelFactory> {
  private final CreatePostModule module;

  /**
   * Asking this Provider can in turn build the Remote, the Scheduler and a CompositeDisposable if
   * the Provider is backed by the repository factory in this package.
   */
  private final Provider<SocialCreateContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CreatePostModule_SocialCreateViewModelFactoryFactory(CreatePostModule module,
      Provider<SocialCreateContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * The Repository is fetched before the CompositeDisposable. A null factory from
   * socialCreateViewModelFactory is rejected with a NullPointerException.
   */
  @Override
  public SocialCreateViewModelFactory get() {
    return Preconditions.checkNotNull(module.socialCreateViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SocialCreateViewModelFactory> create(CreatePostModule module,
      Provider<SocialCreateContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CreatePostModule_SocialCreateViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}

/*
 * Produces the DiscoverWardrobeViewModelFactory, the type injected into the fragment's
 * viewModelFactory field, by passing a Repository and a CompositeDisposable to the module's
 * personViewModelFactory method.
 */
package com.fendetra.modacruzv3.pages.newdiscover.wardrobe.ioc;

import com.fendetra.modacruzv3.pages.newdiscover.wardrobe.model.DiscoverWardrobeDataContract;
import com.fendetra.modacruzv3.pages.newdiscover.wardrobe.viewmodel.DiscoverWardrobeViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DiscoverWardrobeModule_PersonViewModelFactoryFactory implements Factory<DiscoverWardrobeViewModelFactory> {
  private final DiscoverWardrobeModule module;

  private final Provider<DiscoverWardrobeDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DiscoverWardrobeModule_PersonViewModelFactoryFactory(DiscoverWardrobeModule module,
      Provider<DiscoverWardrobeDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DiscoverWardrobeViewModelFactory get() {
    // The Repository is fetched before the CompositeDisposable, and both providers are asked again
    // on each call. Unless the disposable provider is scoped, the one given here and the one given
    // to personRepo may be distinct objects.
    return Preconditions.checkNotNull(module.personViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only captures the module and the providers, so no repository or disposable is built until
   * get() runs.
   */
  public static Factory<DiscoverWardrobeViewModelFactory> create(
      DiscoverWardrobeModule module, Provider<DiscoverWardrobeDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DiscoverWardrobeModule_PersonViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}

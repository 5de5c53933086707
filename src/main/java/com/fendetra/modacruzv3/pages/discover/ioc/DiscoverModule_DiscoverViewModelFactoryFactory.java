/*
 * Produces the discover view-model factory from a Repository and a CompositeDisposable. Both are
 * drawn from providers on each get() and passed to the module's discoverViewModelFactory method.
 * The repository factory also takes a CompositeDisposable. Whether the two get one shared instance
 * depends on how the caller wraps the disposable provider.
 */
package com.fendetra.modacruzv3.pages.discover.ioc;

import com.fendetra.modacruzv3.pages.discover.model.DiscoverDataContract;
import com.fendetra.modacruzv3.pages.discover.viewmodel.DiscoverViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DiscoverModule_DiscoverViewModelFactoryFactory implements Factory<DiscoverViewModelFactory> {
  private final DiscoverModule module;

  private final Provider<DiscoverDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DiscoverModule_DiscoverViewModelFactoryFactory(DiscoverModule module,
      Provider<DiscoverDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DiscoverViewModelFactory get() {
    // The repository is obtained before the disposable. A null from the module raises a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.discoverViewModelFactory(
            repositoryProvider.get(),
            compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscoverViewModelFactory> create(DiscoverModule module,
      Provider<DiscoverDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DiscoverModule_DiscoverViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}

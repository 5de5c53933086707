/*
 * Creates the UpdatePriceViewModelFactory by calling module.updatePriceViewModelFactory with a
 * Repository and a CompositeDisposable from its providers. In the component both providers are
 * cached, so the factory receives the same CompositeDisposable that the repository was built with.
 * The get method itself caches nothing and throws NullPointerException if the module returns null.
 */
package com.fendetra.modacruzv3.pages.updatepricedialog.ioc;

import com.fendetra.modacruzv3.pages.updatepricedialog.model.UpdatePriceDataContract;
import com.fendetra.modacruzv3.pages.updatepricedialog.viewmodel.UpdatePriceViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UpdatePriceModule_UpdatePriceViewModelFactoryFactory
    implements Factory<UpdatePriceViewModelFactory> {
  private final UpdatePriceModule module;

  private final Provider<UpdatePriceDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public UpdatePriceModule_UpdatePriceViewModelFactoryFactory(
      UpdatePriceModule module,
      Provider<UpdatePriceDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * The repository is requested first. On a fresh component, that first call builds the whole
   * repository chain, including Local, Remote and the shared CompositeDisposable, so the second
   * argument then comes from cache.
   */
  @Override
  public UpdatePriceViewModelFactory get() {
    return Preconditions.checkNotNull(
        module.updatePriceViewModelFactory(
            repositoryProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdatePriceViewModelFactory> create(
      UpdatePriceModule module,
      Provider<UpdatePriceDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new UpdatePriceModule_UpdatePriceViewModelFactoryFactory(
        module, repositoryProvider, compositeDisposableProvider);
  }
}

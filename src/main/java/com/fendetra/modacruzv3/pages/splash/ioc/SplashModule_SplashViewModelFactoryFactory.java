/*
 * Supplies the SplashViewModelFactory, the top of the splash chain, by passing the repository and
 * a CompositeDisposable from their providers to SplashModule.splashViewModelFactory.
 */
package com.fendetra.modacruzv3.pages.splash.ioc;

import com.fendetra.modacruzv3.pages.splash.model.SplashContract;
import com.fendetra.modacruzv3.pages.splash.viewmodel.SplashViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashModule_SplashViewModelFactoryFactory implements Factory<SplashViewModelFactory> {
  private final SplashModule module;

  private final Provider<SplashContract.Repository> repositoryProvider;

  // Yields the same CompositeDisposable the repository received when both come from the
  // component's shared cached provider.
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SplashModule_SplashViewModelFactoryFactory(SplashModule module,
      Provider<SplashContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SplashViewModelFactory get() {
    // Fetching the repository first pulls in every lower dependency. The module is called on each
    // get, so only the DoubleCheck wrapper in the component keeps one factory per component. A
    // null result throws NullPointerException.
    return Preconditions.checkNotNull(module.splashViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashViewModelFactory> create(SplashModule module,
      Provider<SplashContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SplashModule_SplashViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}

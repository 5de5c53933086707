/*
 * Produces the view-model factory from a repository and a CompositeDisposable by calling the
 * module's registerViewModelFactory each time get() runs. In the component both inputs are cached
 * providers. The disposable container handed here is therefore the same object the repository was
 * built with.
 */
package com.fendetra.modacruzv3.pages.registerwithhi.ioc;

import com.fendetra.modacruzv3.pages.registerwithhi.model.RegisterWithHiContract;
import com.fendetra.modacruzv3.pages.registerwithhi.viewmodel.RegisterWithHiViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RegisterWithHiModule_RegisterViewModelFactoryFactory implements Factory<RegisterWithHiViewModelFactory> {
  private final RegisterWithHiModule module;

  private final Provider<RegisterWithHiContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public RegisterWithHiModule_RegisterViewModelFactoryFactory(RegisterWithHiModule module,
      Provider<RegisterWithHiContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public RegisterWithHiViewModelFactory get() {
    // The repository is fetched first. On a first call this builds the remote data source and its
    // services before the disposable container is requested.
    return Preconditions.checkNotNull(module.registerViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterWithHiViewModelFactory> create(RegisterWithHiModule module,
      Provider<RegisterWithHiContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RegisterWithHiModule_RegisterViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}

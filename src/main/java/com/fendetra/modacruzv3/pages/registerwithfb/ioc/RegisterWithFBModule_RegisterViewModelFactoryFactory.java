/*
 * Builds the view-model factory by calling RegisterWithFBModule.registerViewModelFactory with a
 * repository and a CompositeDisposable. In the component, both inputs come from DoubleCheck
 * providers and the repository was built with the same disposable provider, so both objects
 * receive the same CompositeDisposable.
 */
package com.fendetra.modacruzv3.pages.registerwithfb.ioc;

import com.fendetra.modacruzv3.pages.registerwithfb.model.RegisterWithFBContract;
import com.fendetra.modacruzv3.pages.registerwithfb.viewmodel.RegisterWithFBViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RegisterWithFBModule_RegisterViewModelFactoryFactory implements Factory<RegisterWithFBViewModelFactory> {
  private final RegisterWithFBModule module;

  private final Provider<RegisterWithFBContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public RegisterWithFBModule_RegisterViewModelFactoryFactory(RegisterWithFBModule module,
      Provider<RegisterWithFBContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public RegisterWithFBViewModelFactory get() {
    // The repository is read first, which may trigger building the remote data source and
    // services, and the disposable is read second. A null factory throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.registerViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterWithFBViewModelFactory> create(RegisterWithFBModule module,
      Provider<RegisterWithFBContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RegisterWithFBModule_RegisterViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}

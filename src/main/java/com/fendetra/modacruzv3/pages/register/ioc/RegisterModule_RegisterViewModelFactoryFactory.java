/*
 * Produces the RegisterViewModelFactory that RegisterFragment_MembersInjector injects. It resolves
 * a register Repository and a CompositeDisposable and passes them to
 * module.registerViewModelFactory. A null result from the module throws a NullPointerException
 * with the fixed message.
 */
package com.fendetra.modacruzv3.pages.register.ioc;

import com.fendetra.modacruzv3.pages.register.model.RegisterContract;
import com.fendetra.modacruzv3.pages.register.viewmodel.RegisterViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RegisterModule_RegisterViewModelFactoryFactory implements Factory<RegisterViewModelFactory> {
  private final RegisterModule module;

  private final Provider<RegisterContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public RegisterModule_RegisterViewModelFactoryFactory(RegisterModule module,
      Provider<RegisterContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public RegisterViewModelFactory get() {
    // The Repository is resolved first and may itself pull a Remote, Scheduler and
    // CompositeDisposable. The disposable given here is a separate provider call, so it is the
    // repository's object only when the binding shares it.
    return Preconditions.checkNotNull(module.registerViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterViewModelFactory> create(RegisterModule module,
      Provider<RegisterContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RegisterModule_RegisterViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}

/*
 * Produces the SignInViewModelFactory that the three fragment injectors assign. A Repository and a
 * CompositeDisposable are taken from Providers and passed to SignInModule.signInViewModelFactory.
 * Through its Provider, the Repository may in turn pull a Remote, a Local, a Scheduler and its own
 * CompositeDisposable, so one get() can set off that whole chain.
 */
package com.fendetra.modacruzv3.pages.signin.ioc;

import com.fendetra.modacruzv3.pages.signin.model.SignInDataContract;
import com.fendetra.modacruzv3.pages.signin.viewmodel.SignInViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SignInModule_SignInViewModelFactoryFactory implements Factory<SignInViewModelFactory> {
  private final SignInModule module;

  private final Provider<SignInDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SignInModule_SignInViewModelFactoryFactory(SignInModule module,
      Provider<SignInDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SignInViewModelFactory get() {
    // The repository is obtained before the disposable. A null factory from the module makes
    // checkNotNull throw instead of reaching the fragments.
    return Preconditions.checkNotNull(module.signInViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignInViewModelFactory> create(SignInModule module,
      Provider<SignInDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Equivalent to calling the constructor, and no provider is invoked at this point.
    return new SignInModule_SignInViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}

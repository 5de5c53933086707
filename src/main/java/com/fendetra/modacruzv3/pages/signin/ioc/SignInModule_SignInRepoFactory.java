/*
 * Assembles the sign-in Repository. It pulls the Remote and Local data sources, a Scheduler and a
 * CompositeDisposable from their Providers and passes them to SignInModule.signInRepo. Each get()
 * rebuilds the whole set of inputs, so shared instances come only from how the providers are
 * scoped. SignInModule_CompositeDisposableFactory calls the module on every get(), so whether this
 * disposable is the one the view model factory also receives depends on that binding.
 */
package com.fendetra.modacruzv3.pages.signin.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.signin.model.SignInDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SignInModule_SignInRepoFactory implements Factory<SignInDataContract.Repository> {
  private final SignInModule module;

  private final Provider<SignInDataContract.Remote> remoteProvider;

  private final Provider<SignInDataContract.Local> localProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * The constructor only stores the references. The order of the providers matches the argument
   * order of signInRepo.
   */
  public SignInModule_SignInRepoFactory(SignInModule module,
      Provider<SignInDataContract.Remote> remoteProvider,
      Provider<SignInDataContract.Local> localProvider, Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SignInDataContract.Repository get() {
    // Arguments are evaluated left to right: remote, local, scheduler, then the disposable. An
    // exception from an earlier provider leaves the later ones uncalled. A null repository is
    // rejected with this message.
    return Preconditions.checkNotNull(module.signInRepo(remoteProvider.get(), localProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignInDataContract.Repository> create(SignInModule module,
      Provider<SignInDataContract.Remote> remoteProvider,
      Provider<SignInDataContract.Local> localProvider, Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SignInModule_SignInRepoFactory(module, remoteProvider, localProvider, schedulerProvider, compositeDisposableProvider);
  }
}

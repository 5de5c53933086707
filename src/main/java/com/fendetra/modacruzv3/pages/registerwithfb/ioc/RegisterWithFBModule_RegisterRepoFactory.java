/*
 * Produces the registration repository by calling RegisterWithFBModule.registerRepo with a remote
 * data source, a scheduler and a CompositeDisposable. The constructor only stores the providers,
 * so nothing is built until get(), and each get() pulls a value from all three providers.
 */
package com.fendetra.modacruzv3.pages.registerwithfb.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.registerwithfb.model.RegisterWithFBContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RegisterWithFBModule_RegisterRepoFactory implements Factory<RegisterWithFBContract.Repository> {
  private final RegisterWithFBModule module;

  private final Provider<RegisterWithFBContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public RegisterWithFBModule_RegisterRepoFactory(RegisterWithFBModule module,
      Provider<RegisterWithFBContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public RegisterWithFBContract.Repository get() {
    // Arguments are read left to right: remote, then scheduler, then disposable, all before the
    // module call. A null repository throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.registerRepo(remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * In the component this factory is wrapped in DoubleCheck, so registerRepo runs at most once per
   * component even though get() here has no caching of its own.
   */
  public static Factory<RegisterWithFBContract.Repository> create(RegisterWithFBModule module,
      Provider<RegisterWithFBContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RegisterWithFBModule_RegisterRepoFactory(module, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}

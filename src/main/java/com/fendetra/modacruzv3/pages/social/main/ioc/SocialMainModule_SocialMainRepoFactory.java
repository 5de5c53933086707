/*
 * Supplies the SocialMainContract.Repository by combining the remote data source, a Scheduler and
 * a CompositeDisposable. get() resolves the three providers in that order and passes them to the
 * module's socialMainRepo; a null result fails with NullPointerException. Construction only
 * records the dependencies, so providers are first touched on get().
 */
package com.fendetra.modacruzv3.pages.social.main.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.social.main.model.SocialMainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SocialMainModule_SocialMainRepoFactory implements Factory<SocialMainContract.Repository> {
  private final SocialMainModule module;

  private final Provider<SocialMainContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * The view model factory factory asks for the same type; whether both receive one shared
   * instance depends on the provider passed in, not on this class.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SocialMainModule_SocialMainRepoFactory(
    SocialMainModule module,
    Provider<SocialMainContract.Remote> remoteProvider,
    Provider<Scheduler> schedulerProvider,
    Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SocialMainContract.Repository get() {
    // When remoteProvider is a SocialMainModule_RemoteDataFactory, this call also resolves the
    // messaging and user services.
    return Preconditions.checkNotNull(
        module.socialMainRepo(
            remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SocialMainContract.Repository> create(
    SocialMainModule module,
    Provider<SocialMainContract.Remote> remoteProvider,
    Provider<Scheduler> schedulerProvider,
    Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SocialMainModule_SocialMainRepoFactory(
        module, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}

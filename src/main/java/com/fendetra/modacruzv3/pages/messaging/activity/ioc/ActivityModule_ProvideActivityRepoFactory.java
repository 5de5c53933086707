/*
 * Produces the activity repository by passing a remote data source, a Scheduler and a
 * CompositeDisposable to the module's provideActivityRepo method, in that order. In
 * DaggerActivityComponent the CompositeDisposable provider is cached, so the repository gets the
 * same instance that the view model factory later receives.
 */
package com.fendetra.modacruzv3.pages.messaging.activity.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.messaging.activity.model.ActivityDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivityModule_ProvideActivityRepoFactory
    implements Factory<ActivityDataContract.Repository> {
  private final ActivityModule module;

  private final Provider<ActivityDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * This provider is shared with ActivityModule_ActivityViewModelFactoryFactory when both are
   * wired from the same cached provider.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ActivityModule_ProvideActivityRepoFactory(
      ActivityModule module,
      Provider<ActivityDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ActivityDataContract.Repository get() {
    // The three providers are asked in argument order on every get, and a null result from the
    // module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideActivityRepo(
            remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityDataContract.Repository> create(
      ActivityModule module,
      Provider<ActivityDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ActivityModule_ProvideActivityRepoFactory(
        module, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}

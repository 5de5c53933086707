/*
 * Builds the SpecialForMeDataContract.Repository binding. get() draws a Remote, a Scheduler and a
 * CompositeDisposable from their three providers and passes them, in that order, to the module's
 * partyListRepo method. The factory holds only the providers, not their values, so each call
 * repeats all three lookups.
 */
package com.fendetra.modacruzv3.pages.settings.specialforme.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.settings.specialforme.model.SpecialForMeDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SpecialForMeModule_PartyListRepoFactory
    implements Factory<SpecialForMeDataContract.Repository> {
  private final SpecialForMeModule module;

  private final Provider<SpecialForMeDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * The view model factory binding uses the same provider type, so whether the repository and the
   * view model share one disposable container depends on the scope, not on this class.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SpecialForMeModule_PartyListRepoFactory(
      SpecialForMeModule module,
      Provider<SpecialForMeDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SpecialForMeDataContract.Repository get() {
    // Java evaluates the arguments left to right, so the Remote is obtained before the Scheduler
    // and the disposable container; a null repository fails here with a NullPointerException.
    return Preconditions.checkNotNull(
        module.partyListRepo(
            remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpecialForMeDataContract.Repository> create(
      SpecialForMeModule module,
      Provider<SpecialForMeDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SpecialForMeModule_PartyListRepoFactory(
        module, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}

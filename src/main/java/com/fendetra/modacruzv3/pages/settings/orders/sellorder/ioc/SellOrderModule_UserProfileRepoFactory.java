/*
 * Builds the SellOrderDataContract.Repository from three inputs passed to the module's
 * userProfileRepo method: a Remote (the type SellOrderModule_RemoteDataFactory yields), a
 * Scheduler and a CompositeDisposable. The Repository it returns is the type
 * SellOrderModule_BuyOrderViewModelFactoryFactory takes. Every get() reads all three providers and
 * calls the module again.
 */
package com.fendetra.modacruzv3.pages.settings.orders.sellorder.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.settings.orders.sellorder.model.SellOrderDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SellOrderModule_UserProfileRepoFactory implements Factory<SellOrderDataContract.Repository> {
  private final SellOrderModule module;

  private final Provider<SellOrderDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SellOrderModule_UserProfileRepoFactory(SellOrderModule module,
      Provider<SellOrderDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Providers are read left to right (remote, scheduler, disposable) before the module call, so if
   * one throws, the later ones are not asked. A null result throws a NullPointerException with the
   * message.
   */
  @Override
  public SellOrderDataContract.Repository get() {
    return Preconditions.checkNotNull(
        module.userProfileRepo(remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; the argument order must match the remote, scheduler,
   * disposable order used in get().
   */
  public static Factory<SellOrderDataContract.Repository> create(SellOrderModule module,
      Provider<SellOrderDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SellOrderModule_UserProfileRepoFactory(module, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}

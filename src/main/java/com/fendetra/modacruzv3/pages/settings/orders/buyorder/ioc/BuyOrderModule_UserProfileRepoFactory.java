/*
 * Supplies the buy-order repository by calling the module's userProfileRepo method with three
 * values read from providers: the remote source, a Scheduler and a CompositeDisposable. The two
 * view-model factory factories take this repository as input, and the remote-data factory can feed
 * it. Each get() reads all three providers and calls the module again.
 */
package com.fendetra.modacruzv3.pages.settings.orders.buyorder.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.model.BuyOrderDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BuyOrderModule_UserProfileRepoFactory implements Factory<BuyOrderDataContract.Repository> {
  private final BuyOrderModule module;

  private final Provider<BuyOrderDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public BuyOrderModule_UserProfileRepoFactory(BuyOrderModule module,
      Provider<BuyOrderDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BuyOrderDataContract.Repository get() {
    // Arguments are read in the order remote, scheduler, disposable; the disposable here comes
    // from its own get(), separate from the one a view-model factory receives, so the two share an
    // instance only if that provider returns the same object.
    return Preconditions.checkNotNull(module.userProfileRepo(remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuyOrderDataContract.Repository> create(BuyOrderModule module,
      Provider<BuyOrderDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BuyOrderModule_UserProfileRepoFactory(module, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}

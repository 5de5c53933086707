/*
 * Produces a CartContract.Repository by calling CartModule.cartRepo with a remote source, a local
 * source, a Scheduler and a CompositeDisposable, each drawn from its own Provider. The four
 * providers are stored at construction and are only read inside get. The dependencies are
 * therefore resolved at the moment a repository is asked for. A null from cartRepo is turned into
 * a NullPointerException rather than handed on.
 */
package com.fendetra.modacruzv3.pages.cart.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.cart.model.CartContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CartModule_CartRepoFactory implements Factory<CartContract.Repository> {
  private final CartModule module;

  private final Provider<CartContract.Remote> remoteProvider;

  private final Provider<CartContract.Local> localProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CartModule_CartRepoFactory(
      CartModule module,
      Provider<CartContract.Remote> remoteProvider,
      Provider<CartContract.Local> localProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override public CartContract.Repository get() {
    // The arguments are fetched in the order remote, local, scheduler, disposable, which matches
    // the parameter order of cartRepo. Any construction work those providers do runs in that same
    // order.
    return Preconditions.checkNotNull(
        module.cartRepo(
            remoteProvider.get(),
            localProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CartContract.Repository> create(
      CartModule module,
      Provider<CartContract.Remote> remoteProvider,
      Provider<CartContract.Local> localProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CartModule_CartRepoFactory(
        module, remoteProvider, localProvider, schedulerProvider, compositeDisposableProvider);
  }
}

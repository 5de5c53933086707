/*
 * Supplies the cart repository by passing four dependencies to the module's cartRepo method: a
 * remote cart source, a local cart source, a scheduler and a CompositeDisposable. The constructor
 * only stores the module and the providers, and nothing is resolved until get() runs. create() is
 * a static shorthand for the constructor.
 */
package com.fendetra.modacruzv3.pages.productdetail.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.cart.model.CartContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProductDetailModule_CartRepoFactory implements Factory<CartContract.Repository> {
  private final ProductDetailModule module;

  private final Provider<CartContract.Remote> remoteProvider;

  private final Provider<CartContract.Local> localProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProductDetailModule_CartRepoFactory(
      ProductDetailModule module,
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

  @Override
  public CartContract.Repository get() {
    // Each get() asks every provider again, left to right in argument order, and then calls
    // cartRepo, so whether instances are shared depends on the providers passed in. A null result
    // throws NullPointerException with the message below instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.cartRepo(
            remoteProvider.get(),
            localProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CartContract.Repository> create(
      ProductDetailModule module,
      Provider<CartContract.Remote> remoteProvider,
      Provider<CartContract.Local> localProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProductDetailModule_CartRepoFactory(module, remoteProvider, localProvider, schedulerProvider, compositeDisposableProvider);
  }
}

/*
 * Supplies the likers repository: get() takes a remote likers source, a scheduler and a
 * CompositeDisposable from their providers and hands them to the module's likersRepo method.
 * Unlike the cart repository factory there is no local source, so only three providers are stored.
 * create() just forwards to the constructor.
 */
package com.fendetra.modacruzv3.pages.productdetail.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.likers.model.LikersDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProductDetailModule_LikersRepoFactory
    implements Factory<LikersDataContract.Repository> {
  private final ProductDetailModule module;

  private final Provider<LikersDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProductDetailModule_LikersRepoFactory(
      ProductDetailModule module,
      Provider<LikersDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Arguments are stored unchecked, so a null provider only shows up later as a
    // NullPointerException inside get().
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LikersDataContract.Repository get() {
    // Providers are read left to right on every call, so the module method receives whatever
    // instances those providers yield at that moment. A null repository throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.likersRepo(
            remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LikersDataContract.Repository> create(
      ProductDetailModule module,
      Provider<LikersDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProductDetailModule_LikersRepoFactory(
        module, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}

/*
 * Assembles the bid repository from the remote source backed by OfferService, the local source
 * backed by FendetraDb, the Scheduler from CoreComponent and a CompositeDisposable. get() resolves
 * each provider in that argument order and passes the results to BidModule.provideActivityRepo. In
 * DaggerBidComponent the remote source, the disposable and this repository are
 * DoubleCheck-wrapped. The repository is therefore built once per component and shares its
 * CompositeDisposable with the view-model factory.
 */
package com.fendetra.modacruzv3.pages.messaging.bid.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.messaging.bid.model.BidDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BidModule_ProvideActivityRepoFactory
    implements Factory<BidDataContract.Repository> {
  private final BidModule module;

  private final Provider<BidDataContract.Remote> remoteProvider;

  private final Provider<BidDataContract.Local> localProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public BidModule_ProvideActivityRepoFactory(
      BidModule module,
      Provider<BidDataContract.Remote> remoteProvider,
      Provider<BidDataContract.Local> localProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BidDataContract.Repository get() {
    // Resolving localProvider here is what triggers a new FendetraDb and local source, because
    // neither is cached; a null repository fails with this message.
    return Preconditions.checkNotNull(
        module.provideActivityRepo(
            remoteProvider.get(),
            localProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BidDataContract.Repository> create(
      BidModule module,
      Provider<BidDataContract.Remote> remoteProvider,
      Provider<BidDataContract.Local> localProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BidModule_ProvideActivityRepoFactory(
        module, remoteProvider, localProvider, schedulerProvider, compositeDisposableProvider);
  }
}

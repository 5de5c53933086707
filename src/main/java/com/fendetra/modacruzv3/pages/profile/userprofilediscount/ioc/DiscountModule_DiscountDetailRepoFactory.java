/*
 * Assembles the discount repository from four dependencies: the remote source, the local source, a
 * Scheduler and a CompositeDisposable. Each one is fetched from its own provider when get runs.
 * The providers are stored as given and asked only at get time, so building this factory never
 * touches the dependencies themselves. Each get call passes the current provider results to the
 * module's discountDetailRepo method and rejects a null result with checkNotNull.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilediscount.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.model.DiscountDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DiscountModule_DiscountDetailRepoFactory implements Factory<DiscountDataContract.Repository> {
  private final DiscountModule module;

  private final Provider<DiscountDataContract.Remote> remoteProvider;

  private final Provider<DiscountDataContract.Local> localProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DiscountModule_DiscountDetailRepoFactory(DiscountModule module,
      Provider<DiscountDataContract.Remote> remoteProvider,
      Provider<DiscountDataContract.Local> localProvider, Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DiscountDataContract.Repository get() {
    // Arguments are fetched in the order remote, local, scheduler, disposable. If an earlier
    // provider fails, the later ones are not asked and the module is not called.
    return Preconditions.checkNotNull(
        module.discountDetailRepo(
            remoteProvider.get(),
            localProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscountDataContract.Repository> create(DiscountModule module,
      Provider<DiscountDataContract.Remote> remoteProvider,
      Provider<DiscountDataContract.Local> localProvider, Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DiscountModule_DiscountDetailRepoFactory(module, remoteProvider, localProvider, schedulerProvider, compositeDisposableProvider);
  }
}

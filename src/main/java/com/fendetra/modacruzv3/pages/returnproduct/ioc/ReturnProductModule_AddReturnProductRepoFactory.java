/*
 * Supplies the return-product Repository by taking a Local source, a Remote source, a Scheduler
 * and a CompositeDisposable from their providers and passing them to
 * ReturnProductModule.addReturnProductRepo. This class keeps no instance, so each get() resolves
 * all four inputs and calls the module method again. If the module returns null, Preconditions
 * turns that into a NullPointerException with the message below.
 */
package com.fendetra.modacruzv3.pages.returnproduct.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.returnproduct.model.ReturnProductDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ReturnProductModule_AddReturnProductRepoFactory implements Factory<ReturnProductDataContract.Repository> {
  private final ReturnProductModule module;

  private final Provider<ReturnProductDataContract.Local> localProvider;

  private final Provider<ReturnProductDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * The repository's disposable container comes from its own provider. Whether it is the same
   * object the view-model factory receives depends on how that provider is bound.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ReturnProductModule_AddReturnProductRepoFactory(ReturnProductModule module,
      Provider<ReturnProductDataContract.Local> localProvider,
      Provider<ReturnProductDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ReturnProductDataContract.Repository get() {
    // The arguments are resolved left to right: local, remote, scheduler, then disposable. If one
    // provider throws, the later providers are never asked.
    return Preconditions.checkNotNull(module.addReturnProductRepo(localProvider.get(), remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReturnProductDataContract.Repository> create(ReturnProductModule module,
      Provider<ReturnProductDataContract.Local> localProvider,
      Provider<ReturnProductDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ReturnProductModule_AddReturnProductRepoFactory(module, localProvider, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}

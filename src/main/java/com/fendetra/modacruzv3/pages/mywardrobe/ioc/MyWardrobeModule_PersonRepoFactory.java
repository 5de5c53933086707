/*
 * Supplies the wardrobe Repository by resolving a Remote data source, a Local data source, a
 * Scheduler and a CompositeDisposable, then passing them to the module's personRepo method in that
 * order. Each get() resolves all four providers again. A cached provider, such as the
 * DoubleCheck-wrapped Remote source, is therefore shared, while unscoped providers lead to new
 * module calls.
 */
package com.fendetra.modacruzv3.pages.mywardrobe.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.mywardrobe.model.MyWardrobeDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MyWardrobeModule_PersonRepoFactory implements Factory<MyWardrobeDataContract.Repository> {
  private final MyWardrobeModule module;

  private final Provider<MyWardrobeDataContract.Remote> remoteProvider;

  private final Provider<MyWardrobeDataContract.Local> localProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MyWardrobeModule_PersonRepoFactory(MyWardrobeModule module,
      Provider<MyWardrobeDataContract.Remote> remoteProvider,
      Provider<MyWardrobeDataContract.Local> localProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MyWardrobeDataContract.Repository get() {
    // The arguments are resolved left to right, so the Local source, and with it the database, is
    // requested only after the Remote source succeeds. A failure in any provider aborts before
    // personRepo runs, and a null repository throws NullPointerException.
    return Preconditions.checkNotNull(
        module.personRepo(remoteProvider.get(), localProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyWardrobeDataContract.Repository> create(MyWardrobeModule module,
      Provider<MyWardrobeDataContract.Remote> remoteProvider,
      Provider<MyWardrobeDataContract.Local> localProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MyWardrobeModule_PersonRepoFactory(module, remoteProvider, localProvider, schedulerProvider, compositeDisposableProvider);
  }
}

/*
 * Assembles the phone validation repository from the local data source, a Scheduler and a
 * CompositeDisposable. get() pulls all three from their providers in that order, hands them to the
 * module's phoneValidateRepo method and throws NullPointerException if the method returns null. No
 * instance is kept, so each call repeats the whole lookup.
 */
package com.fendetra.modacruzv3.pages.phonevalidate.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.phonevalidate.model.PhoneValidateDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PhoneValidateModule_PhoneValidateRepoFactory implements Factory<PhoneValidateDataContract.Repository> {
  private final PhoneValidateModule module;

  private final Provider<PhoneValidateDataContract.Local> localProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * The view model factory factory requests a CompositeDisposable too; the two objects share one
   * only when the provider behind each returns the same instance on every call.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PhoneValidateModule_PhoneValidateRepoFactory(PhoneValidateModule module,
      Provider<PhoneValidateDataContract.Local> localProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PhoneValidateDataContract.Repository get() {
    return Preconditions.checkNotNull(
        module.phoneValidateRepo(localProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhoneValidateDataContract.Repository> create(PhoneValidateModule module,
      Provider<PhoneValidateDataContract.Local> localProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PhoneValidateModule_PhoneValidateRepoFactory(module, localProvider, schedulerProvider, compositeDisposableProvider);
  }
}

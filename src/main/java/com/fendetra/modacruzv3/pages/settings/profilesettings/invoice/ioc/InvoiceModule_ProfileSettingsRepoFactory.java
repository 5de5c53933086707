/*
 * Supplies the invoice Repository by fetching a Local, a Remote, a Scheduler and a
 * CompositeDisposable from its four providers and passing them to
 * InvoiceModule.profileSettingsRepo. In DaggerInvoiceComponent it sits under DoubleCheck, so get()
 * runs once per component, and that single run is what brings the Local, and with it a FendetraDb,
 * into being.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.InvoiceDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class InvoiceModule_ProfileSettingsRepoFactory implements Factory<InvoiceDataContract.Repository> {
  private final InvoiceModule module;

  private final Provider<InvoiceDataContract.Local> localProvider;

  private final Provider<InvoiceDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public InvoiceModule_ProfileSettingsRepoFactory(InvoiceModule module,
      Provider<InvoiceDataContract.Local> localProvider,
      Provider<InvoiceDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public InvoiceDataContract.Repository get() {
    // Java evaluates the arguments left to right, so a failure in localProvider, such as a null
    // database from the module, stops the call before the Remote or the disposable container is
    // built.
    return Preconditions.checkNotNull(
        module.profileSettingsRepo(localProvider.get(), remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvoiceDataContract.Repository> create(InvoiceModule module,
      Provider<InvoiceDataContract.Local> localProvider,
      Provider<InvoiceDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new InvoiceModule_ProfileSettingsRepoFactory(module, localProvider, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}

/*
 * Supplies the InvoiceViewModelFactory by passing the Repository and a CompositeDisposable to
 * InvoiceModule.profileSettingsViewModelFactory. In DaggerInvoiceComponent both providers are
 * DoubleCheck-cached, so the factory built here and the repository it wraps hold the same
 * CompositeDisposable instance. Asking for the repository first is what triggers the whole
 * repository chain.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.ioc;

import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.InvoiceDataContract;
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.viewmodel.InvoiceViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class InvoiceModule_ProfileSettingsViewModelFactoryFactory implements Factory<InvoiceViewModelFactory> {
  private final InvoiceModule module;

  private final Provider<InvoiceDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public InvoiceModule_ProfileSettingsViewModelFactoryFactory(InvoiceModule module,
      Provider<InvoiceDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public InvoiceViewModelFactory get() {
    // The repository is fetched before the disposable container; with the component's wiring the
    // container is created during that repository fetch, and the second get() returns the cached
    // one.
    return Preconditions.checkNotNull(
        module.profileSettingsViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvoiceViewModelFactory> create(InvoiceModule module,
      Provider<InvoiceDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new InvoiceModule_ProfileSettingsViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}

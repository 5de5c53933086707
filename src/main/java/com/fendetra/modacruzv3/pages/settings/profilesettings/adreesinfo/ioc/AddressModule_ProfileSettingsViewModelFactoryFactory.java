/*
 * Produces the AddressViewModelFactory that AddressDialogFragment_MembersInjector writes into the
 * dialog fragment. It is the top of this module's chain:
 * AddressModule.profileSettingsViewModelFactory combines the address repository, the invoice
 * repository and a CompositeDisposable. The two repositories have the types made by
 * AddressModule_ProfileSettingsRepoFactory and AddressModule_ProfileInvoiceRepoFactory. Getting
 * one factory can therefore pull, through those providers, the remote services, the database and
 * the scheduler beneath them.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.ioc;

import com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.model.AddressDataContract;
import com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.viewmodel.AddressViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AddressModule_ProfileSettingsViewModelFactoryFactory implements Factory<AddressViewModelFactory> {
  private final AddressModule module;

  private final Provider<AddressDataContract.Repository> repositoryProvider;

  /**
   * This field uses the fully qualified invoice Repository type because the file imports only the
   * address contract. Its value is the second argument passed to the module.
   */
  private final Provider<com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.InvoiceDataContract.Repository> repoInvoiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AddressModule_ProfileSettingsViewModelFactoryFactory(AddressModule module,
      Provider<AddressDataContract.Repository> repositoryProvider,
      Provider<com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.InvoiceDataContract.Repository> repoInvoiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.repoInvoiceProvider = repoInvoiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AddressViewModelFactory get() {
    // A null view-model factory is rejected here with NullPointerException, so this factory never
    // supplies the fragment with a null field.
    return Preconditions.checkNotNull(module.profileSettingsViewModelFactory(repositoryProvider.get(), repoInvoiceProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressViewModelFactory> create(AddressModule module,
      Provider<AddressDataContract.Repository> repositoryProvider,
      Provider<com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.InvoiceDataContract.Repository> repoInvoiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AddressModule_ProfileSettingsViewModelFactoryFactory(module, repositoryProvider, repoInvoiceProvider, compositeDisposableProvider);
  }
}

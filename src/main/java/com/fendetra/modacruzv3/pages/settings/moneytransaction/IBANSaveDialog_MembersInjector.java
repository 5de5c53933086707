/*
 * Sets the view-model factory on an IBANSaveDialog through Dagger member injection. An instance
 * wraps a Provider, and each injectMembers call asks it for one factory and passes that to the
 * static setter. The setter can also be called on its own with a factory already in hand.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction;

import com.fendetra.modacruzv3.pages.settings.moneytransaction.viewmodel.MoneyTransactionViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IBANSaveDialog_MembersInjector
    implements MembersInjector<IBANSaveDialog> {
  private final Provider<MoneyTransactionViewModelFactory> viewModelFactoryProvider;

  public IBANSaveDialog_MembersInjector(
      Provider<MoneyTransactionViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IBANSaveDialog> create(
      Provider<MoneyTransactionViewModelFactory> viewModelFactoryProvider) {
    return new IBANSaveDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IBANSaveDialog instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(IBANSaveDialog instance,
      MoneyTransactionViewModelFactory viewModelFactory) {
    // A plain field write that replaces whatever the dialog held before.
    instance.viewModelFactory = viewModelFactory;
  }
}

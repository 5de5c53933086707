/*
 * Writes an UpdatePriceViewModelFactory into an UpdatePriceDialogFragment's viewModelFactory
 * field. An injector instance pulls a fresh value from its Provider on each injectMembers call and
 * hands it to the static injectViewModelFactory. Code that already holds a value, such as the
 * component's inject path, can call that static method directly.
 */
package com.fendetra.modacruzv3.pages.updatepricedialog;

import com.fendetra.modacruzv3.pages.updatepricedialog.viewmodel.UpdatePriceViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatePriceDialogFragment_MembersInjector implements MembersInjector<UpdatePriceDialogFragment> {
  private final Provider<UpdatePriceViewModelFactory> viewModelFactoryProvider;

  public UpdatePriceDialogFragment_MembersInjector(
      Provider<UpdatePriceViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UpdatePriceDialogFragment> create(
      Provider<UpdatePriceViewModelFactory> viewModelFactoryProvider) {
    return new UpdatePriceDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UpdatePriceDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      UpdatePriceDialogFragment instance, UpdatePriceViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

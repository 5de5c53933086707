/*
 * Gives an UpdateCargoDialogFragment its UpdateCargoViewModelFactory: injectMembers takes the
 * value from the provider stored at construction and writes it into the fragment's
 * viewModelFactory field.
 */
package com.fendetra.modacruzv3.pages.settings.orders.updatecargp;

import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.viewmodel.UpdateCargoViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateCargoDialogFragment_MembersInjector implements MembersInjector<UpdateCargoDialogFragment> {
  private final Provider<UpdateCargoViewModelFactory> viewModelFactoryProvider;

  public UpdateCargoDialogFragment_MembersInjector(
      Provider<UpdateCargoViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UpdateCargoDialogFragment> create(
      Provider<UpdateCargoViewModelFactory> viewModelFactoryProvider) {
    return new UpdateCargoDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * No null check happens here, so whatever the provider returns, null included, ends up in the
   * field.
   */
  @Override
  public void injectMembers(UpdateCargoDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Callable directly to set the field with a given factory, replacing any earlier value the
   * fragment held.
   */
  public static void injectViewModelFactory(
      UpdateCargoDialogFragment instance,
      UpdateCargoViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Fills the viewModelFactory field of a PhoneValidateActivity: injectMembers fetches a
 * PhoneValidateViewModelFactory from its provider and writes it straight into the activity. The
 * static injectViewModelFactory does the assignment alone, for callers that already hold a
 * factory.
 */
package com.fendetra.modacruzv3.pages.phonevalidate;

import com.fendetra.modacruzv3.pages.phonevalidate.viewmodel.PhoneValidateViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneValidateActivity_MembersInjector implements MembersInjector<PhoneValidateActivity> {
  private final Provider<PhoneValidateViewModelFactory> viewModelFactoryProvider;

  public PhoneValidateActivity_MembersInjector(
      Provider<PhoneValidateViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PhoneValidateActivity> create(
      Provider<PhoneValidateViewModelFactory> viewModelFactoryProvider) {
    return new PhoneValidateActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PhoneValidateActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PhoneValidateActivity instance,
      PhoneValidateViewModelFactory viewModelFactory) {
    // A direct field write with no null check, so the field must be visible from this package and
    // any value, including null, is stored as passed.
    instance.viewModelFactory = viewModelFactory;
  }
}

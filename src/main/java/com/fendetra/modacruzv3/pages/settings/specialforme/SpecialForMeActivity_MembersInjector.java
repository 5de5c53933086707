/*
 * Sets the view model factory on a SpecialForMeActivity through Dagger. injectMembers pulls one
 * factory from the provider and passes it to the static injectViewModelFactory, which writes it
 * straight into the activity's field. The field must be visible from this package, because the
 * assignment bypasses any setter.
 */
package com.fendetra.modacruzv3.pages.settings.specialforme;

import com.fendetra.modacruzv3.pages.settings.specialforme.viewmodel.SpecialForMeViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialForMeActivity_MembersInjector implements MembersInjector<SpecialForMeActivity> {
  private final Provider<SpecialForMeViewModelFactory> viewModelFactoryProvider;

  public SpecialForMeActivity_MembersInjector(
      Provider<SpecialForMeViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SpecialForMeActivity> create(
      Provider<SpecialForMeViewModelFactory> viewModelFactoryProvider) {
    return new SpecialForMeActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SpecialForMeActivity instance) {
    // Each call runs get() again, so whether activities share one factory depends on how its
    // binding is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SpecialForMeActivity instance,
      SpecialForMeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

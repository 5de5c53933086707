/*
 * Sets the viewModelFactory field of a SplashActivity from a Provider of SplashViewModelFactory,
 * so the activity receives its factory from the dependency graph and does not build one itself.
 */
package com.fendetra.modacruzv3.pages.splash;

import com.fendetra.modacruzv3.pages.splash.viewmodel.SplashViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashViewModelFactory> viewModelFactoryProvider;

  public SplashActivity_MembersInjector(Provider<SplashViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashViewModelFactory> viewModelFactoryProvider) {
    return new SplashActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Asks the provider for a factory on every call and passes it to the static setter below.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SplashActivity instance,
      SplashViewModelFactory viewModelFactory) {
    // Assigns the field directly, so under Java access rules the field in SplashActivity cannot be
    // private; a null factory is stored as it is.
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Fills in a fragment's image loader and view-model factory from two providers. injectMembers
 * takes one value from each provider on every call and passes it to the static setters, which
 * write the fragment's fields directly. DaggerRegisterWithHiComponent skips the instance path and
 * calls those static setters itself.
 */
package com.fendetra.modacruzv3.pages.registerwithhi;

import com.fendetra.modacruzv3.pages.registerwithhi.viewmodel.RegisterWithHiViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterWithHiFragment_MembersInjector
    implements MembersInjector<RegisterWithHiFragment> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<RegisterWithHiViewModelFactory> registerWithHiViewModelFactoryProvider;

  public RegisterWithHiFragment_MembersInjector(
      Provider<Picasso> picassoProvider,
      Provider<RegisterWithHiViewModelFactory> registerWithHiViewModelFactoryProvider) {
    this.picassoProvider = picassoProvider;
    this.registerWithHiViewModelFactoryProvider = registerWithHiViewModelFactoryProvider;
  }

  public static MembersInjector<RegisterWithHiFragment> create(
      Provider<Picasso> picassoProvider,
      Provider<RegisterWithHiViewModelFactory> registerWithHiViewModelFactoryProvider) {
    return new RegisterWithHiFragment_MembersInjector(
        picassoProvider, registerWithHiViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RegisterWithHiFragment instance) {
    // Picasso is set before the view-model factory. Each injectMembers call runs get() on both
    // providers again, so an unscoped provider hands over a fresh object each time.
    injectPicasso(instance, picassoProvider.get());
    injectRegisterWithHiViewModelFactory(
        instance, registerWithHiViewModelFactoryProvider.get());
  }

  public static void injectPicasso(RegisterWithHiFragment instance, Picasso picasso) {
    // The fields are assigned directly from this class, so they cannot be private in the fragment.
    instance.picasso = picasso;
  }

  public static void injectRegisterWithHiViewModelFactory(
      RegisterWithHiFragment instance,
      RegisterWithHiViewModelFactory registerWithHiViewModelFactory) {
    instance.registerWithHiViewModelFactory = registerWithHiViewModelFactory;
  }
}

/*
 * Fills RegisterWithFBFragment's two injected fields, its Picasso image loader and its view-model
 * factory, by assigning them directly. injectMembers pulls one value from each stored provider and
 * hands it to the static inject methods. The component in this document skips injectMembers and
 * calls those static methods itself with values it already holds.
 */
package com.fendetra.modacruzv3.pages.registerwithfb;

import com.fendetra.modacruzv3.pages.registerwithfb.viewmodel.RegisterWithFBViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterWithFBFragment_MembersInjector implements MembersInjector<RegisterWithFBFragment> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<RegisterWithFBViewModelFactory> registerWithFBViewModelFactoryProvider;

  public RegisterWithFBFragment_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<RegisterWithFBViewModelFactory> registerWithFBViewModelFactoryProvider) {
    this.picassoProvider = picassoProvider;
    this.registerWithFBViewModelFactoryProvider = registerWithFBViewModelFactoryProvider;
  }

  public static MembersInjector<RegisterWithFBFragment> create(Provider<Picasso> picassoProvider,
      Provider<RegisterWithFBViewModelFactory> registerWithFBViewModelFactoryProvider) {
    return new RegisterWithFBFragment_MembersInjector(picassoProvider, registerWithFBViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RegisterWithFBFragment instance) {
    // Picasso is set before the view-model factory; whether each get() builds a new object or
    // returns a shared one depends on the provider passed to the constructor.
    injectPicasso(instance, picassoProvider.get());
    injectRegisterWithFBViewModelFactory(instance, registerWithFBViewModelFactoryProvider.get());
  }

  public static void injectPicasso(RegisterWithFBFragment instance, Picasso picasso) {
    // This is a plain field write from another class, so both target fields in
    // RegisterWithFBFragment must stay non-private and visible within this package.
    instance.picasso = picasso;
  }

  public static void injectRegisterWithFBViewModelFactory(RegisterWithFBFragment instance,
      RegisterWithFBViewModelFactory registerWithFBViewModelFactory) {
    instance.registerWithFBViewModelFactory = registerWithFBViewModelFactory;
  }
}

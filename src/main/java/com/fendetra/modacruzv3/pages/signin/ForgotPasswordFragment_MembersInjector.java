/*
 * Puts a SignInViewModelFactory into a ForgotPasswordFragment's viewModelFactory field for Dagger.
 * The Provider is kept from construction, and injectMembers calls its get() each time it runs.
 * Whether fragments end up sharing one factory therefore depends on how that Provider is bound.
 */
package com.fendetra.modacruzv3.pages.signin;

import com.fendetra.modacruzv3.pages.signin.viewmodel.SignInViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<SignInViewModelFactory> viewModelFactoryProvider;

  public ForgotPasswordFragment_MembersInjector(
      Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(
      Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    return new ForgotPasswordFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    // Calls the Provider on each injection and does not cache the result here. A second call on
    // the same fragment overwrites the field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ForgotPasswordFragment instance,
      SignInViewModelFactory viewModelFactory) {
    // This is a direct field write from another class in the same package, so the fragment's field
    // cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }
}

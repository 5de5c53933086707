/*
 * Injects a SignInViewModelFactory into the viewModelFactory field of a ReNewPasswordFragment. The
 * constructor stores a Provider, and injectMembers asks it for a factory and hands that to the
 * static setter. Callers that already hold a factory can use the static setter on its own and skip
 * the Provider.
 */
package com.fendetra.modacruzv3.pages.signin;

import com.fendetra.modacruzv3.pages.signin.viewmodel.SignInViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReNewPasswordFragment_MembersInjector implements MembersInjector<ReNewPasswordFragment> {
  private final Provider<SignInViewModelFactory> viewModelFactoryProvider;

  public ReNewPasswordFragment_MembersInjector(
      Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReNewPasswordFragment> create(
      Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    return new ReNewPasswordFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReNewPasswordFragment instance) {
    // Fetches from the Provider on every call, so repeated injections may assign different
    // instances if the binding is unscoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ReNewPasswordFragment instance,
      SignInViewModelFactory viewModelFactory) {
    // The assignment needs the fragment's field to be at least package-visible. Null is not
    // checked, so a null factory would be stored as given.
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Supplies a SigninFragment with its SignInViewModelFactory. The stored Provider is queried once
 * for each injectMembers call, and the static injectViewModelFactory then writes the value
 * straight into the fragment's field.
 */
package com.fendetra.modacruzv3.pages.signin;

import com.fendetra.modacruzv3.pages.signin.viewmodel.SignInViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SigninFragment_MembersInjector implements MembersInjector<SigninFragment> {
  private final Provider<SignInViewModelFactory> viewModelFactoryProvider;

  public SigninFragment_MembersInjector(
      Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SigninFragment> create(
      Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    // The factory method and the constructor are equivalent. Either one just captures the Provider
    // without calling it.
    return new SigninFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SigninFragment instance) {
    // The Provider's get() runs here, at injection time, and not when the injector is created.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SigninFragment instance,
      SignInViewModelFactory viewModelFactory) {
    // No null check is done, and the field must be reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Sets the single injectable field of a RegisterFragment, its RegisterViewModelFactory, with a
 * value taken from the held provider on every injectMembers call. The static
 * injectRegisterViewModelFactory writes the field directly and overwrites any earlier value. That
 * field must stay non-private and visible to this package.
 */
package com.fendetra.modacruzv3.pages.register;

import com.fendetra.modacruzv3.pages.register.viewmodel.RegisterViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<RegisterViewModelFactory> registerViewModelFactoryProvider;

  public RegisterFragment_MembersInjector(
      Provider<RegisterViewModelFactory> registerViewModelFactoryProvider) {
    this.registerViewModelFactoryProvider = registerViewModelFactoryProvider;
  }

  public static MembersInjector<RegisterFragment> create(
      Provider<RegisterViewModelFactory> registerViewModelFactoryProvider) {
    return new RegisterFragment_MembersInjector(registerViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    injectRegisterViewModelFactory(instance, registerViewModelFactoryProvider.get());
  }

  public static void injectRegisterViewModelFactory(RegisterFragment instance,
      RegisterViewModelFactory registerViewModelFactory) {
    instance.registerViewModelFactory = registerViewModelFactory;
  }
}

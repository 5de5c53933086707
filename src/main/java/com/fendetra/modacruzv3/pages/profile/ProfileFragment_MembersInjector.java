/*
 * Sets a ProfileFragment's viewModelFactory and adapter fields from two providers. It can set both
 * at once through injectMembers, or one at a time through the static helpers, which
 * DaggerProfileComponent calls directly.
 */
package com.fendetra.modacruzv3.pages.profile;

import com.fendetra.modacruzv3.pages.profile.model.ProfileViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfileViewModelFactory> viewModelFactoryProvider;

  private final Provider<ProfilePageAdapter> adapterProvider;

  public ProfileFragment_MembersInjector(Provider<ProfileViewModelFactory> viewModelFactoryProvider,
      Provider<ProfilePageAdapter> adapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ProfileViewModelFactory> viewModelFactoryProvider,
      Provider<ProfilePageAdapter> adapterProvider) {
    return new ProfileFragment_MembersInjector(viewModelFactoryProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Each get runs at injection time, factory before adapter, so a provider that does not cache
    // hands every fragment a new object.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * This is a plain field write with no null check, and it compiles only because the field is not
   * private.
   */
  public static void injectViewModelFactory(ProfileFragment instance,
      ProfileViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdapter(ProfileFragment instance, ProfilePageAdapter adapter) {
    instance.adapter = adapter;
  }
}

/*
 * Fills a UserProfileAccount's viewModelFactory and picasso fields. It can fill both through
 * injectMembers using two providers, or one at a time through the static helpers, which
 * DaggerUserAccountComponent calls with values from its own sources.
 */
package com.fendetra.modacruzv3.pages.profile.userprofile;

import com.fendetra.modacruzv3.pages.profile.userprofile.viewmodel.UserProfileAccountViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileAccount_MembersInjector implements MembersInjector<UserProfileAccount> {
  private final Provider<UserProfileAccountViewModelFactory> viewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  public UserProfileAccount_MembersInjector(
      Provider<UserProfileAccountViewModelFactory> viewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<UserProfileAccount> create(
      Provider<UserProfileAccountViewModelFactory> viewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    return new UserProfileAccount_MembersInjector(viewModelFactoryProvider, picassoProvider);
  }

  @Override
  public void injectMembers(UserProfileAccount instance) {
    // Each get runs at injection time, factory first and then Picasso, and whether instances are
    // shared depends on the providers passed to create.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectViewModelFactory(UserProfileAccount instance,
      UserProfileAccountViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Like injectViewModelFactory, this is a plain field write with no null check, and it needs a
   * field that is not private.
   */
  public static void injectPicasso(UserProfileAccount instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}

/*
 * Writes a view model factory and a Picasso instance into the fields of a UserProfileWardrope.
 * injectMembers pulls one value from each provider at the moment of the call and passes it to the
 * matching static setter, factory first. The component in this document calls those static setters
 * directly and never goes through an instance of this class.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilewardrope;

import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.viewmodel.UserProfileWardropeViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileWardrope_MembersInjector implements MembersInjector<UserProfileWardrope> {
  private final Provider<UserProfileWardropeViewModelFactory> viewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  public UserProfileWardrope_MembersInjector(
      Provider<UserProfileWardropeViewModelFactory> viewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<UserProfileWardrope> create(
      Provider<UserProfileWardropeViewModelFactory> viewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    return new UserProfileWardrope_MembersInjector(viewModelFactoryProvider, picassoProvider);
  }

  @Override
  public void injectMembers(UserProfileWardrope instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectViewModelFactory(UserProfileWardrope instance,
      UserProfileWardropeViewModelFactory viewModelFactory) {
    // The field is assigned directly, so on UserProfileWardrope it must stay visible to this
    // package and must not be private.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPicasso(UserProfileWardrope instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}

/*
 * Fills a ProfileActivity's view-model factory, post-list adapter and Picasso fields through
 * Dagger's MembersInjector contract. The injector holds one provider per field. injectMembers
 * takes a value from each provider and hands it to a static setter, which writes the activity's
 * field directly, so those fields cannot be private. The static setters can also be called on
 * their own to set one field with a value the caller already has, without going through any
 * provider.
 */
package com.fendetra.modacruzv3.pages.social.profile;

import com.fendetra.modacruzv3.pages.social.main.adapter.PostListAdapter;
import com.fendetra.modacruzv3.pages.social.main.viewmodel.SocialMainViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  /**
   * The providers are stored, not resolved, when the injector is built; get() is called on each
   * one once per injectMembers call.
   */
  private final Provider<SocialMainViewModelFactory> viewModelFactoryProvider;

  private final Provider<PostListAdapter> adapterProvider;

  private final Provider<Picasso> picassoProvider;

  public ProfileActivity_MembersInjector(
      Provider<SocialMainViewModelFactory> viewModelFactoryProvider,
      Provider<PostListAdapter> adapterProvider,
      Provider<Picasso> picassoProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<SocialMainViewModelFactory> viewModelFactoryProvider,
      Provider<PostListAdapter> adapterProvider,
      Provider<Picasso> picassoProvider) {
    return new ProfileActivity_MembersInjector(viewModelFactoryProvider, adapterProvider, picassoProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // Fields are filled in the order factory, adapter, Picasso; if a provider throws, the fields
    // after it stay unset on the activity.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectViewModelFactory(ProfileActivity instance,
      SocialMainViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdapter(ProfileActivity instance, PostListAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPicasso(ProfileActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}

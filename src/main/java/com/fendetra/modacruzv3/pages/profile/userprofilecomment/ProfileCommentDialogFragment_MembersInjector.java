/*
 * Fills three fields of a ProfileCommentDialogFragment from Dagger providers: its
 * LinearLayoutManager, its ProfileCommentListAdapter and its UserProfileCommentViewModelFactory.
 * injectMembers pulls one value from each provider and writes it through the matching static
 * setter. Each setter assigns the field directly, so those fields must be visible to a class in
 * this package. The fragment should not rely on them before injection has run.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilecomment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendetra.modacruzv3.pages.profile.userprofilecomment.viewmodel.UserProfileCommentViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileCommentDialogFragment_MembersInjector implements MembersInjector<ProfileCommentDialogFragment> {
  private final Provider<LinearLayoutManager> provideLinearLayoutManagerProvider;

  private final Provider<ProfileCommentListAdapter> profileCommentListAdapterProvider;

  private final Provider<UserProfileCommentViewModelFactory> viewModelFactoryProvider;

  public ProfileCommentDialogFragment_MembersInjector(
      Provider<LinearLayoutManager> provideLinearLayoutManagerProvider,
      Provider<ProfileCommentListAdapter> profileCommentListAdapterProvider,
      Provider<UserProfileCommentViewModelFactory> viewModelFactoryProvider) {
    this.provideLinearLayoutManagerProvider = provideLinearLayoutManagerProvider;
    this.profileCommentListAdapterProvider = profileCommentListAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ProfileCommentDialogFragment> create(
      Provider<LinearLayoutManager> provideLinearLayoutManagerProvider,
      Provider<ProfileCommentListAdapter> profileCommentListAdapterProvider,
      Provider<UserProfileCommentViewModelFactory> viewModelFactoryProvider) {
    return new ProfileCommentDialogFragment_MembersInjector(provideLinearLayoutManagerProvider, profileCommentListAdapterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProfileCommentDialogFragment instance) {
    // Fields are set in a fixed order: layout manager, adapter, then view model factory. Each
    // provider is queried once per injectMembers call, so injecting the same fragment twice
    // replaces all three fields with whatever the providers return the second time.
    injectProvideLinearLayoutManager(instance, provideLinearLayoutManagerProvider.get());
    injectProfileCommentListAdapter(instance, profileCommentListAdapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The static setters let a caller assign a single field without building the injector. They do
   * no null check, so a null argument is stored as is.
   */
  public static void injectProvideLinearLayoutManager(ProfileCommentDialogFragment instance,
      LinearLayoutManager provideLinearLayoutManager) {
    instance.provideLinearLayoutManager = provideLinearLayoutManager;
  }

  public static void injectProfileCommentListAdapter(ProfileCommentDialogFragment instance,
      ProfileCommentListAdapter profileCommentListAdapter) {
    instance.profileCommentListAdapter = profileCommentListAdapter;
  }

  public static void injectViewModelFactory(ProfileCommentDialogFragment instance,
      UserProfileCommentViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

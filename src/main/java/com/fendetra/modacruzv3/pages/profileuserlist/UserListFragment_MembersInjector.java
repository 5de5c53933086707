/*
 * Fills the two injectable fields of a UserListFragment from providers held since construction: a
 * UserListViewModelFactory and a LinearLayoutManager. injectMembers asks each provider for a value
 * on every call and hands it to a static setter, which writes the fragment's field directly. Those
 * fields must therefore stay non-private and visible to this package.
 */
package com.fendetra.modacruzv3.pages.profileuserlist;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendetra.modacruzv3.pages.profileuserlist.viewmodel.UserListViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserListFragment_MembersInjector implements MembersInjector<UserListFragment> {
  private final Provider<UserListViewModelFactory> viewModelFactoryProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  public UserListFragment_MembersInjector(
      Provider<UserListViewModelFactory> viewModelFactoryProvider,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.layoutManagerProvider = layoutManagerProvider;
  }

  public static MembersInjector<UserListFragment> create(
      Provider<UserListViewModelFactory> viewModelFactoryProvider,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    return new UserListFragment_MembersInjector(viewModelFactoryProvider, layoutManagerProvider);
  }

  /**
   * Sets the view-model factory before the layout manager. Both providers are asked again on each
   * call, so whether fragments share an instance depends on how each provider is bound.
   */
  @Override
  public void injectMembers(UserListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
  }

  /**
   * These static setters overwrite any value already in the field and can assign one field without
   * an injector instance.
   */
  public static void injectViewModelFactory(UserListFragment instance,
      UserListViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLayoutManager(UserListFragment instance,
      LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }
}

/*
 * Injects a HomeViewModelFactory into the viewModelFactory field of WebViewProfileFragment.
 * injectMembers takes one value from the provider given at construction and passes it to the
 * static injectViewModelFactory, which a component can also call directly with a value it already
 * holds.
 */
package com.fendetra.modacruzv3.pages.webviewdialog;

import com.fendetra.modacruzv3.pages.home.viewmodel.HomeViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewProfileFragment_MembersInjector implements MembersInjector<WebViewProfileFragment> {
  private final Provider<HomeViewModelFactory> viewModelFactoryProvider;

  public WebViewProfileFragment_MembersInjector(
      Provider<HomeViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WebViewProfileFragment> create(
      Provider<HomeViewModelFactory> viewModelFactoryProvider) {
    return new WebViewProfileFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WebViewProfileFragment instance) {
    // get() is called on every injection, so whether fragments share one factory depends on the
    // provider passed in.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(WebViewProfileFragment instance,
      HomeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

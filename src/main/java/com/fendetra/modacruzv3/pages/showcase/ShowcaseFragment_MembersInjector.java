/*
 * Injects two fields into a ShowcaseFragment: a ShowCasePageAdapter and a view model factory.
 * injectMembers pulls one value from each provider and assigns them through the static inject
 * methods, which write the package-visible fields directly and can also be called on their own.
 */
package com.fendetra.modacruzv3.pages.showcase;

import com.fendetra.modacruzv3.pages.signin.viewmodel.SignInViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowcaseFragment_MembersInjector implements MembersInjector<ShowcaseFragment> {
  private final Provider<ShowCasePageAdapter> showCaseAdapterProvider;

  /**
   * The type is SignInViewModelFactory, not a showcase-specific factory, so this fragment receives
   * the sign-in screen's factory.
   */
  private final Provider<SignInViewModelFactory> viewModelFactoryProvider;

  public ShowcaseFragment_MembersInjector(
      Provider<ShowCasePageAdapter> showCaseAdapterProvider,
      Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    this.showCaseAdapterProvider = showCaseAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ShowcaseFragment> create(
      Provider<ShowCasePageAdapter> showCaseAdapterProvider,
      Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    return new ShowcaseFragment_MembersInjector(showCaseAdapterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ShowcaseFragment instance) {
    // The adapter is assigned first; if its provider throws, the view model factory stays unset.
    injectShowCaseAdapter(instance, showCaseAdapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectShowCaseAdapter(
      ShowcaseFragment instance, ShowCasePageAdapter showCaseAdapter) {
    instance.showCaseAdapter = showCaseAdapter;
  }

  public static void injectViewModelFactory(
      ShowcaseFragment instance, SignInViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Fills the two injected fields of a MyWardrobeFragment, its view-model factory and its Picasso
 * instance. It does this either through injectMembers, using the stored providers, or through the
 * static inject methods with values the caller already holds. The fields are assigned directly, so
 * they must be reachable from this package.
 */
package com.fendetra.modacruzv3.pages.mywardrobe;

import com.fendetra.modacruzv3.pages.mywardrobe.viewmodel.MyWardrobeViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWardrobeFragment_MembersInjector implements MembersInjector<MyWardrobeFragment> {
  private final Provider<MyWardrobeViewModelFactory> viewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  public MyWardrobeFragment_MembersInjector(
      Provider<MyWardrobeViewModelFactory> viewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<MyWardrobeFragment> create(
      Provider<MyWardrobeViewModelFactory> viewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    return new MyWardrobeFragment_MembersInjector(viewModelFactoryProvider, picassoProvider);
  }

  @Override
  public void injectMembers(MyWardrobeFragment instance) {
    // The view-model factory is set before Picasso. Neither value is null-checked here, so a
    // provider that returns null leaves that field null.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectViewModelFactory(
      MyWardrobeFragment instance, MyWardrobeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPicasso(MyWardrobeFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}

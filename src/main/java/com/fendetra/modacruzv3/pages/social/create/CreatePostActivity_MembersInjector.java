/*
 * Fills the two injectable fields of a CreatePostActivity, its view-model factory and its product
 * list adapter. The constructor or create only stores two Providers. injectMembers then pulls one
 * value from each Provider and passes it to a static setter, which writes the field directly.
 * Those fields therefore have to be reachable from this package. The static setters can also be
 * called on their own to set a single field, for example from a test.
 */
package com.fendetra.modacruzv3.pages.social.create;

import com.fendetra.modacruzv3.pages.social.create.adapter.ProductListAdapter;
import com.fendetra.modacruzv3.pages.social.create.viewmodel.SocialCreateViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatePostActivity_MembersInjector implements MembersInjector<CreatePostActivity> {
  private final Provider<SocialCreateViewModelFactory> viewModelFactoryProvider;

  private final Provider<ProductListAdapter> productListAdapterProvider;

  public CreatePostActivity_MembersInjector(
      Provider<SocialCreateViewModelFactory> viewModelFactoryProvider,
      Provider<ProductListAdapter> productListAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.productListAdapterProvider = productListAdapterProvider;
  }

  public static MembersInjector<CreatePostActivity> create(
      Provider<SocialCreateViewModelFactory> viewModelFactoryProvider,
      Provider<ProductListAdapter> productListAdapterProvider) {
    return new CreatePostActivity_MembersInjector(viewModelFactoryProvider, productListAdapterProvider);
  }

  /**
   * The view-model factory is assigned before the adapter. If the adapter Provider throws, the
   * factory field is already set and the adapter field stays as it was. Each call asks both
   * Providers again.
   */
  @Override
  public void injectMembers(CreatePostActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectProductListAdapter(instance, productListAdapterProvider.get());
  }

  public static void injectViewModelFactory(CreatePostActivity instance,
      SocialCreateViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectProductListAdapter(CreatePostActivity instance,
      ProductListAdapter productListAdapter) {
    instance.productListAdapter = productListAdapter;
  }
}

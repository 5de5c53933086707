/*
 * Injects a WardrobeActivity with its view-model factory and product-list adapter, using one
 * provider per field. injectMembers calls get() on each provider and passes the result to a static
 * setter that assigns the activity's field directly. The factory type injected here is the same
 * type that SocialWardrobeModule_WardrobeViewModelFactoryFactory produces, and the adapter type
 * matches SocialWardrobeModule_ProvideProductListAdapterFactory.
 */
package com.fendetra.modacruzv3.pages.social.wardrobe;

import com.fendetra.modacruzv3.pages.social.wardrobe.adapter.ProductListAdapter;
import com.fendetra.modacruzv3.pages.social.wardrobe.viewmodel.SocialWardrobeViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WardrobeActivity_MembersInjector
  implements MembersInjector<WardrobeActivity> {
  private final Provider<SocialWardrobeViewModelFactory> viewModelFactoryProvider;

  private final Provider<ProductListAdapter> adapterProvider;

  public WardrobeActivity_MembersInjector(
      Provider<SocialWardrobeViewModelFactory> viewModelFactoryProvider,
      Provider<ProductListAdapter> adapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<WardrobeActivity> create(
      Provider<SocialWardrobeViewModelFactory> viewModelFactoryProvider,
      Provider<ProductListAdapter> adapterProvider) {
    return new WardrobeActivity_MembersInjector(viewModelFactoryProvider, adapterProvider);
  }

  @Override
  public void injectMembers(WardrobeActivity instance) {
    // The factory is assigned before the adapter, and neither provider is touched until this call
    // runs.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectViewModelFactory(WardrobeActivity instance,
      SocialWardrobeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdapter(WardrobeActivity instance, ProductListAdapter adapter) {
    instance.adapter = adapter;
  }
}

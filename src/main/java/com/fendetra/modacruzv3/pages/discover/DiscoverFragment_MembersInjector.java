/*
 * Fills a DiscoverFragment's view model factory, party list adapter and Picasso fields from three
 * Providers, following the same pattern as the comment list injector. The providers are stored
 * when the injector is constructed, and each is read once per injectMembers call. The static
 * setters write the fragment's fields directly, so those fields must be visible within this
 * package.
 */
package com.fendetra.modacruzv3.pages.discover;

import com.fendetra.modacruzv3.pages.discover.viewmodel.DiscoverViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
  private final Provider<DiscoverViewModelFactory> viewModelFactoryProvider;

  private final Provider<DiscoverPartyListAdapter> discoverPartyListAdapterProvider;

  private final Provider<Picasso> picassoProvider;

  public DiscoverFragment_MembersInjector(
      Provider<DiscoverViewModelFactory> viewModelFactoryProvider,
      Provider<DiscoverPartyListAdapter> discoverPartyListAdapterProvider,
      Provider<Picasso> picassoProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.discoverPartyListAdapterProvider = discoverPartyListAdapterProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Static counterpart of the constructor with identical argument order; the providers are stored
   * as given and not called until injectMembers runs.
   */
  public static MembersInjector<DiscoverFragment> create(
      Provider<DiscoverViewModelFactory> viewModelFactoryProvider,
      Provider<DiscoverPartyListAdapter> discoverPartyListAdapterProvider,
      Provider<Picasso> picassoProvider) {
    return new DiscoverFragment_MembersInjector(viewModelFactoryProvider,
        discoverPartyListAdapterProvider, picassoProvider);
  }

  @Override
  public void injectMembers(DiscoverFragment instance) {
    // Fields are set in a fixed order; if a provider throws, the fields after it stay as they
    // were.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDiscoverPartyListAdapter(instance, discoverPartyListAdapterProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectViewModelFactory(DiscoverFragment instance,
      DiscoverViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDiscoverPartyListAdapter(DiscoverFragment instance,
      DiscoverPartyListAdapter discoverPartyListAdapter) {
    instance.discoverPartyListAdapter = discoverPartyListAdapter;
  }

  /**
   * Can be called on its own to replace only the Picasso field, leaving the other two fields
   * untouched.
   */
  public static void injectPicasso(DiscoverFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}

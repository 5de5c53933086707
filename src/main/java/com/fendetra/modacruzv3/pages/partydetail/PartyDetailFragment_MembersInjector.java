/*
 * Sets a PartyDetailFragment's view-model factory and Picasso fields from two providers.
 * injectMembers takes one value from each provider on every call and hands it to the matching
 * static setter. Other code can also call the setters directly with values it already holds, as
 * the party detail component does. The setters write the fragment's fields directly, so those
 * fields must be visible from this package.
 */
package com.fendetra.modacruzv3.pages.partydetail;

import com.fendetra.modacruzv3.pages.partydetail.viewmodel.PartyDetailViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartyDetailFragment_MembersInjector implements MembersInjector<PartyDetailFragment> {
  private final Provider<PartyDetailViewModelFactory> viewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  public PartyDetailFragment_MembersInjector(
      Provider<PartyDetailViewModelFactory> viewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<PartyDetailFragment> create(
      Provider<PartyDetailViewModelFactory> viewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    return new PartyDetailFragment_MembersInjector(viewModelFactoryProvider, picassoProvider);
  }

  @Override
  public void injectMembers(PartyDetailFragment instance) {
    // Both providers are asked again on each call, and nothing is checked for null here, so a null
    // value from a provider just leaves the field null.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectViewModelFactory(PartyDetailFragment instance,
      PartyDetailViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPicasso(PartyDetailFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}

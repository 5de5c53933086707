/*
 * Sets three fields of a PartyListFragment from providers held by this injector: its view-model
 * factory, its list adapter and its grid layout manager. injectMembers takes one value from each
 * provider and passes it to the matching static setter. The setters assign the fragment's fields
 * directly, so those fields need package visibility. Code that already holds the values can call a
 * setter on its own.
 */
package com.fendetra.modacruzv3.pages.partylist;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fendetra.modacruzv3.pages.partylist.viewmodel.PartyListViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartyListFragment_MembersInjector implements MembersInjector<PartyListFragment> {
  private final Provider<PartyListViewModelFactory> viewModelFactoryProvider;

  private final Provider<PartyListAdapter> partyListAdapterProvider;

  /**
   * Kept as a provider rather than an instance, so each injection asks for a layout manager again
   * instead of reusing one.
   */
  private final Provider<GridLayoutManager> mLayoutManagerProvider;

  public PartyListFragment_MembersInjector(
      Provider<PartyListViewModelFactory> viewModelFactoryProvider,
      Provider<PartyListAdapter> partyListAdapterProvider,
      Provider<GridLayoutManager> mLayoutManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.partyListAdapterProvider = partyListAdapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<PartyListFragment> create(
      Provider<PartyListViewModelFactory> viewModelFactoryProvider,
      Provider<PartyListAdapter> partyListAdapterProvider,
      Provider<GridLayoutManager> mLayoutManagerProvider) {
    return new PartyListFragment_MembersInjector(viewModelFactoryProvider, partyListAdapterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(PartyListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPartyListAdapter(instance, partyListAdapterProvider.get());
    // No value is checked for null here, so a provider that returns null leaves the field null
    // rather than failing.
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  public static void injectViewModelFactory(PartyListFragment instance,
      PartyListViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPartyListAdapter(PartyListFragment instance,
      PartyListAdapter partyListAdapter) {
    instance.partyListAdapter = partyListAdapter;
  }

  public static void injectMLayoutManager(PartyListFragment instance,
      GridLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}

/*
 * Fills three fields of a FilterColorListFragment, namely its view-model factory,
 * LinearLayoutManager and FilterColorListAdapter, from providers held since construction.
 * injectMembers resolves each provider in turn and hands the value to a static setter. The static
 * setters can also be called on their own to set a single field. The fragment's fields are
 * assigned directly, so they cannot be private, and this class sets none of them until
 * injectMembers runs.
 */
package com.fendetra.modacruzv3.pages.filtercolorlist;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendetra.modacruzv3.pages.filtercolorlist.viewmodel.FilterColorListViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterColorListFragment_MembersInjector
    implements MembersInjector<FilterColorListFragment> {
  private final Provider<FilterColorListViewModelFactory> viewModelFactoryProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<FilterColorListAdapter> colorListAdapterProvider;

  public FilterColorListFragment_MembersInjector(
      Provider<FilterColorListViewModelFactory> viewModelFactoryProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<FilterColorListAdapter> colorListAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.colorListAdapterProvider = colorListAdapterProvider;
  }

  public static MembersInjector<FilterColorListFragment> create(
      Provider<FilterColorListViewModelFactory> viewModelFactoryProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<FilterColorListAdapter> colorListAdapterProvider) {
    return new FilterColorListFragment_MembersInjector(viewModelFactoryProvider, linearLayoutManagerProvider, colorListAdapterProvider);
  }

  @Override
  public void injectMembers(FilterColorListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectColorListAdapter(instance, colorListAdapterProvider.get());
  }

  /**
   * This setter is static, so a caller can set this one field without building the injector. It
   * assigns whatever it is given, null included.
   */
  public static void injectViewModelFactory(FilterColorListFragment instance,
      FilterColorListViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLinearLayoutManager(FilterColorListFragment instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectColorListAdapter(FilterColorListFragment instance,
      FilterColorListAdapter colorListAdapter) {
    instance.colorListAdapter = colorListAdapter;
  }
}

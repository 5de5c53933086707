/*
 * Sets the three injectable fields of a ColorListFragment, namely the view-model factory, the
 * layout manager and the adapter, by assigning them directly, so those fields must be visible
 * within this package. injectMembers pulls one value from each provider. The static setters let a
 * component assign single fields without building this object.
 */
package com.fendetra.modacruzv3.pages.colorlist;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendetra.modacruzv3.pages.colorlist.viewmodel.ColorListViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ColorListFragment_MembersInjector implements MembersInjector<ColorListFragment> {
  private final Provider<ColorListViewModelFactory> viewModelFactoryProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<ColorListAdapter> colorListAdapterProvider;

  /**
   * The providers are stored, not called; nothing is fetched until injectMembers runs.
   */
  public ColorListFragment_MembersInjector(
      Provider<ColorListViewModelFactory> viewModelFactoryProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<ColorListAdapter> colorListAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.colorListAdapterProvider = colorListAdapterProvider;
  }

  public static MembersInjector<ColorListFragment> create(
      Provider<ColorListViewModelFactory> viewModelFactoryProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<ColorListAdapter> colorListAdapterProvider) {
    return new ColorListFragment_MembersInjector(viewModelFactoryProvider, linearLayoutManagerProvider, colorListAdapterProvider);
  }

  @Override
  public void injectMembers(ColorListFragment instance) {
    // Each get runs now, in this order; whether a provider returns a new or a shared object
    // depends on the provider passed to the constructor.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectColorListAdapter(instance, colorListAdapterProvider.get());
  }

  /**
   * Assigns without a null check, so a null value replaces the field as it is.
   */
  public static void injectViewModelFactory(ColorListFragment instance,
      ColorListViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLinearLayoutManager(ColorListFragment instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectColorListAdapter(ColorListFragment instance,
      ColorListAdapter colorListAdapter) {
    instance.colorListAdapter = colorListAdapter;
  }
}

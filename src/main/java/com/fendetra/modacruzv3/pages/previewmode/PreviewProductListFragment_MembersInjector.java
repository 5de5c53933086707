/*
 * Fills the four injectable fields of a PreviewProductListFragment from Dagger providers. A caller
 * builds the injector once through create, passing one provider per field. It then calls
 * injectMembers for each fragment, which pulls one value from each provider and hands it to the
 * matching static setter. The static setters can also be called on their own to set a single field
 * without going through the providers.
 */
package com.fendetra.modacruzv3.pages.previewmode;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendetra.modacruzv3.pages.productlist.viewmodel.ProductListViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewProductListFragment_MembersInjector implements MembersInjector<PreviewProductListFragment> {
  private final Provider<ProductListViewModelFactory> viewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  /**
   * Source for the fragment's mLayoutManager field, a GridLayoutManager, which is kept apart from
   * the LinearLayoutManager source above only by name and constructor position.
   */
  private final Provider<GridLayoutManager> mLayoutManagerProvider;

  public PreviewProductListFragment_MembersInjector(
      Provider<ProductListViewModelFactory> viewModelFactoryProvider,
      Provider<Picasso> picassoProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<GridLayoutManager> mLayoutManagerProvider) {
    // Only stores the providers; nothing is fetched until injectMembers runs, so a provider that
    // fails does so at injection time, not here.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<PreviewProductListFragment> create(
      Provider<ProductListViewModelFactory> viewModelFactoryProvider,
      Provider<Picasso> picassoProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<GridLayoutManager> mLayoutManagerProvider) {
    return new PreviewProductListFragment_MembersInjector(
        viewModelFactoryProvider,
        picassoProvider,
        layoutManagerProvider,
        mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(PreviewProductListFragment instance) {
    // One get() per field per injection, in this order; whether a value is shared or fresh is up
    // to each provider. If a get() throws, fields set by earlier lines stay set and later fields
    // keep their old values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  public static void injectViewModelFactory(
      PreviewProductListFragment instance, ProductListViewModelFactory viewModelFactory) {
    // Writes the field directly, so it must be visible within this package rather than private; no
    // null check is made on the value.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPicasso(PreviewProductListFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectLayoutManager(
      PreviewProductListFragment instance, LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectMLayoutManager(
      PreviewProductListFragment instance, GridLayoutManager mLayoutManager) {
    // Assigns the grid manager to mLayoutManager, leaving the separate layoutManager field as set
    // by its own setter.
    instance.mLayoutManager = mLayoutManager;
  }
}

/*
 * Fills three injectable fields of a FamousWardropeListFragment: the view-model factory, the list
 * adapter and the layout manager. injectMembers resolves each provider and passes the value to the
 * matching static inject method, which assigns the field directly. Those fields must therefore be
 * visible from this package. The static methods can also be called on their own, so a component
 * can supply values without going through the stored providers.
 */
package com.fendetra.modacruzv3.pages.famouswardrope;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendetra.modacruzv3.pages.famouswardrope.viewmodel.FamousWardropeViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamousWardropeListFragment_MembersInjector implements MembersInjector<FamousWardropeListFragment> {
  private final Provider<FamousWardropeViewModelFactory> viewModelFactoryProvider;

  private final Provider<FamousWardropeListAdapter> famousWardropeListAdapterProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  public FamousWardropeListFragment_MembersInjector(
      Provider<FamousWardropeViewModelFactory> viewModelFactoryProvider,
      Provider<FamousWardropeListAdapter> famousWardropeListAdapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.famousWardropeListAdapterProvider = famousWardropeListAdapterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
  }

  public static MembersInjector<FamousWardropeListFragment> create(
      Provider<FamousWardropeViewModelFactory> viewModelFactoryProvider,
      Provider<FamousWardropeListAdapter> famousWardropeListAdapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    return new FamousWardropeListFragment_MembersInjector(
        viewModelFactoryProvider, famousWardropeListAdapterProvider, layoutManagerProvider);
  }

  @Override
  public void injectMembers(FamousWardropeListFragment instance) {
    // Fields are set in a fixed order. If a provider throws, the earlier fields stay assigned and
    // the later ones stay unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFamousWardropeListAdapter(instance, famousWardropeListAdapterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
  }

  /**
   * This is a plain field assignment with no null check, so a null argument is stored as it is.
   */
  public static void injectViewModelFactory(
      FamousWardropeListFragment instance, FamousWardropeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFamousWardropeListAdapter(
      FamousWardropeListFragment instance, FamousWardropeListAdapter famousWardropeListAdapter) {
    instance.famousWardropeListAdapter = famousWardropeListAdapter;
  }

  /**
   * Any earlier layout manager on the fragment is overwritten, so injecting twice replaces the
   * value.
   */
  public static void injectLayoutManager(
      FamousWardropeListFragment instance, LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }
}

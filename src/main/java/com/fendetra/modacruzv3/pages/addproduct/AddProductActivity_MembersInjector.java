/*
 * Fills the dependency fields of an AddProductActivity that already exists, since the activity is
 * not built through a constructor here. Three providers are held. injectMembers pulls one value
 * from each and hands it to a static setter that writes straight into the activity's field, so
 * those fields must be reachable from this package.
 */
package com.fendetra.modacruzv3.pages.addproduct;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.addproduct.adapters.ImageOrganizerAdapter;
import com.fendetra.modacruzv3.pages.addproduct.viewmodel.AddProductViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddProductActivity_MembersInjector implements MembersInjector<AddProductActivity> {
  private final Provider<AddProductViewModelFactory> viewModelFactoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<ImageOrganizerAdapter> adapterProvider;

  public AddProductActivity_MembersInjector(
      Provider<AddProductViewModelFactory> viewModelFactoryProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<ImageOrganizerAdapter> adapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<AddProductActivity> create(
      Provider<AddProductViewModelFactory> viewModelFactoryProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<ImageOrganizerAdapter> adapterProvider) {
    return new AddProductActivity_MembersInjector(
        viewModelFactoryProvider, schedulerProvider, adapterProvider);
  }

  /**
   * Each value is fetched at the moment of injection, in the order view model factory, scheduler,
   * adapter. If a provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(AddProductActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectScheduler(instance, schedulerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Static, so a caller can set this one field without a provider. The value is stored exactly as
   * given, null included.
   */
  public static void injectViewModelFactory(
      AddProductActivity instance, AddProductViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectScheduler(AddProductActivity instance, Scheduler scheduler) {
    instance.scheduler = scheduler;
  }

  public static void injectAdapter(AddProductActivity instance, ImageOrganizerAdapter adapter) {
    instance.adapter = adapter;
  }
}

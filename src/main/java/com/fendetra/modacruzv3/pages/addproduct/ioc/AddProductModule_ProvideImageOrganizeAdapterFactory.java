/*
 * Builds an ImageOrganizerAdapter, the type held by the add-product activity's adapter field. It
 * passes a Context, a Picasso instance and a Scheduler to the module's provideImageOrganizeAdapter
 * method. The module is called again on each get, so any sharing of adapters is up to the module
 * and the providers.
 */
package com.fendetra.modacruzv3.pages.addproduct.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.addproduct.adapters.ImageOrganizerAdapter;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddProductModule_ProvideImageOrganizeAdapterFactory
    implements Factory<ImageOrganizerAdapter> {
  private final AddProductModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Scheduler> schedulerProvider;

  public AddProductModule_ProvideImageOrganizeAdapterFactory(
      AddProductModule module,
      Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.picassoProvider = picassoProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Inputs are fetched in the order Context, Picasso, Scheduler, and a failure in one skips the
   * rest. A null adapter throws a NullPointerException.
   */
  @Override
  public ImageOrganizerAdapter get() {
    return Preconditions.checkNotNull(
        module.provideImageOrganizeAdapter(
            contextProvider.get(), picassoProvider.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageOrganizerAdapter> create(
      AddProductModule module,
      Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider,
      Provider<Scheduler> schedulerProvider) {
    return new AddProductModule_ProvideImageOrganizeAdapterFactory(
        module, contextProvider, picassoProvider, schedulerProvider);
  }
}

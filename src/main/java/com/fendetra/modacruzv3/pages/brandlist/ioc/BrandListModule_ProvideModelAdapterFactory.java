/*
 * Supplies a ModelListAdapter, the type BrandListFragment's injector assigns to modelListAdapter,
 * by passing a Picasso image loader from its provider to BrandListModule.provideModelAdapter. The
 * Picasso provider is read on every get() call, and a null adapter is rejected with a
 * NullPointerException.
 */
package com.fendetra.modacruzv3.pages.brandlist.ioc;

import com.fendetra.modacruzv3.pages.brandlist.ModelListAdapter;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrandListModule_ProvideModelAdapterFactory implements Factory<ModelListAdapter> {
  private final BrandListModule module;

  private final Provider<Picasso> picassoProvider;

  public BrandListModule_ProvideModelAdapterFactory(
      BrandListModule module, Provider<Picasso> picassoProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public ModelListAdapter get() {
    return Preconditions.checkNotNull(
        module.provideModelAdapter(picassoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModelListAdapter> create(
      BrandListModule module, Provider<Picasso> picassoProvider) {
    return new BrandListModule_ProvideModelAdapterFactory(module, picassoProvider);
  }
}

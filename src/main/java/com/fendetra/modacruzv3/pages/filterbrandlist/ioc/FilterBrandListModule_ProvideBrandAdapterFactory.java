/*
 * Creates the FilterBrandListAdapter from FilterBrandListModule.provideBrandAdapter, which takes
 * no inputs. The factory calls the module on each get(), and the component wraps it so that one
 * adapter is shared per component.
 */
package com.fendetra.modacruzv3.pages.filterbrandlist.ioc;

import com.fendetra.modacruzv3.pages.filterbrandlist.FilterBrandListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterBrandListModule_ProvideBrandAdapterFactory implements Factory<FilterBrandListAdapter> {
  private final FilterBrandListModule module;

  public FilterBrandListModule_ProvideBrandAdapterFactory(FilterBrandListModule module) {
    this.module = module;
  }

  @Override
  public FilterBrandListAdapter get() {
    // A null adapter throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideBrandAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterBrandListAdapter> create(FilterBrandListModule module) {
    return new FilterBrandListModule_ProvideBrandAdapterFactory(module);
  }
}

/*
 * Returns the module's price list adapter on each get(), with no caching, and throws
 * NullPointerException if the module returns null. The component wraps this factory in
 * DoubleCheck, so there the module is called once and every injected fragment shares the same
 * adapter.
 */
package com.fendetra.modacruzv3.pages.filterpricelist.ioc;

import com.fendetra.modacruzv3.pages.filterpricelist.FilterPriceListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterPriceListModule_ProvidePriceListAdapterFactory implements Factory<FilterPriceListAdapter> {
  private final FilterPriceListModule module;

  public FilterPriceListModule_ProvidePriceListAdapterFactory(FilterPriceListModule module) {
    this.module = module;
  }

  @Override
  public FilterPriceListAdapter get() {
    return Preconditions.checkNotNull(module.providePriceListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterPriceListAdapter> create(FilterPriceListModule module) {
    return new FilterPriceListModule_ProvidePriceListAdapterFactory(module);
  }
}

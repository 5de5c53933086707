/*
 * Supplies the DiscoverPartyListAdapter by passing a Picasso instance from its provider to the
 * module's provideDiscoverAllAdapter method on every get(). It throws a NullPointerException if
 * the module returns null.
 */
package com.fendetra.modacruzv3.pages.discover.ioc;

import com.fendetra.modacruzv3.pages.discover.DiscoverPartyListAdapter;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiscoverModule_ProvideDiscoverAllAdapterFactory implements Factory<DiscoverPartyListAdapter> {
  private final DiscoverModule module;

  private final Provider<Picasso> picassoProvider;

  public DiscoverModule_ProvideDiscoverAllAdapterFactory(DiscoverModule module,
      Provider<Picasso> picassoProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public DiscoverPartyListAdapter get() {
    // The module is invoked on each call, so any reuse of an adapter has to come from the module
    // itself or from a caching wrapper around this factory.
    return Preconditions.checkNotNull(
        module.provideDiscoverAllAdapter(picassoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscoverPartyListAdapter> create(DiscoverModule module,
      Provider<Picasso> picassoProvider) {
    return new DiscoverModule_ProvideDiscoverAllAdapterFactory(module, picassoProvider);
  }
}

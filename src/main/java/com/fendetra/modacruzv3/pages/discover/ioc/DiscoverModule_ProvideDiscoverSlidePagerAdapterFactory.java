/*
 * Supplies the DiscoverPagerAdapter by passing a Picasso instance from its provider to the
 * module's provideDiscoverSlidePagerAdapter method on every get(). It throws a
 * NullPointerException if the module returns null.
 */
package com.fendetra.modacruzv3.pages.discover.ioc;

import com.fendetra.modacruzv3.pages.discover.DiscoverPagerAdapter;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiscoverModule_ProvideDiscoverSlidePagerAdapterFactory implements Factory<DiscoverPagerAdapter> {
  private final DiscoverModule module;

  private final Provider<Picasso> picassoProvider;

  public DiscoverModule_ProvideDiscoverSlidePagerAdapterFactory(DiscoverModule module,
      Provider<Picasso> picassoProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public DiscoverPagerAdapter get() {
    // The list-adapter factory has the same Picasso input. The two adapters share a Picasso
    // instance only if the supplied provider returns the same one.
    return Preconditions.checkNotNull(
        module.provideDiscoverSlidePagerAdapter(picassoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscoverPagerAdapter> create(DiscoverModule module,
      Provider<Picasso> picassoProvider) {
    return new DiscoverModule_ProvideDiscoverSlidePagerAdapterFactory(module, picassoProvider);
  }
}

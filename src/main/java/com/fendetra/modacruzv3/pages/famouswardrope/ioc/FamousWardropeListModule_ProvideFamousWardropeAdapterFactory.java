/*
 * Supplies a FamousWardropeListAdapter on demand: get() pulls a Picasso instance from the injected
 * provider, passes it to the module's provideFamousWardropeAdapter and returns the result only
 * after a null check. Nothing is cached here, so each get() asks the module again.
 */
package com.fendetra.modacruzv3.pages.famouswardrope.ioc;

import com.fendetra.modacruzv3.pages.famouswardrope.FamousWardropeListAdapter;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FamousWardropeListModule_ProvideFamousWardropeAdapterFactory implements Factory<FamousWardropeListAdapter> {
  private final FamousWardropeListModule module;

  private final Provider<Picasso> picassoProvider;

  public FamousWardropeListModule_ProvideFamousWardropeAdapterFactory(
      FamousWardropeListModule module, Provider<Picasso> picassoProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public FamousWardropeListAdapter get() {
    // A null adapter from the module throws NullPointerException with this message rather than
    // being injected.
    return Preconditions.checkNotNull(
        module.provideFamousWardropeAdapter(picassoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, but the result is typed as Factory so callers depend only on the
   * interface.
   */
  public static Factory<FamousWardropeListAdapter> create(
      FamousWardropeListModule module, Provider<Picasso> picassoProvider) {
    return new FamousWardropeListModule_ProvideFamousWardropeAdapterFactory(module, picassoProvider);
  }
}

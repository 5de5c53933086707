/*
 * Adapts the module's compositeDisposable method to Dagger's Factory interface, so other factories
 * in this package can ask for a CompositeDisposable through a Provider.
 */
package com.fendetra.modacruzv3.pages.newdiscover.wardrobe.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class DiscoverWardrobeModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final DiscoverWardrobeModule module;

  public DiscoverWardrobeModule_CompositeDisposableFactory(DiscoverWardrobeModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Each call runs the module method again, and a null result throws NullPointerException with
    // this message instead of reaching a consumer.
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(DiscoverWardrobeModule module) {
    return new DiscoverWardrobeModule_CompositeDisposableFactory(module);
  }
}

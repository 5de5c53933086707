/*
 * Exposes the module's compositeDisposable method as a Dagger Factory. It needs no providers,
 * because the module builds the container without inputs.
 */
package com.fendetra.modacruzv3.pages.settings.specialforme.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class SpecialForMeModule_CompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final SpecialForMeModule module;

  public SpecialForMeModule_CompositeDisposableFactory(SpecialForMeModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Each get() calls the module again, so sharing depends on the binding scope; a null result
    // throws.
    return Preconditions.checkNotNull(
        module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(SpecialForMeModule module) {
    return new SpecialForMeModule_CompositeDisposableFactory(module);
  }
}

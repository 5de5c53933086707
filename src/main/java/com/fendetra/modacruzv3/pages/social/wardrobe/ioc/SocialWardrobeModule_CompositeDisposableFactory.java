/*
 * Supplies a CompositeDisposable to Dagger by delegating to
 * SocialWardrobeModule.compositeDisposable(), which it calls again on every get() without caching.
 */
package com.fendetra.modacruzv3.pages.social.wardrobe.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class SocialWardrobeModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final SocialWardrobeModule module;

  public SocialWardrobeModule_CompositeDisposableFactory(SocialWardrobeModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // A null from the module method makes checkNotNull throw NullPointerException with this
    // message instead of passing null on.
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(SocialWardrobeModule module) {
    return new SocialWardrobeModule_CompositeDisposableFactory(module);
  }
}

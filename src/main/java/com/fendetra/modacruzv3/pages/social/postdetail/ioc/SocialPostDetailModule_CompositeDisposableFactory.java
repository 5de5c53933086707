/*
 * Supplies the CompositeDisposable for the post-detail object graph by handing the request to the
 * module's compositeDisposable method. A null result is rejected, so anything that depends on this
 * binding never receives null.
 */
package com.fendetra.modacruzv3.pages.social.postdetail.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class SocialPostDetailModule_CompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final SocialPostDetailModule module;

  public SocialPostDetailModule_CompositeDisposableFactory(SocialPostDetailModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // No caching happens here: every get() calls the module again.
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(SocialPostDetailModule module) {
    return new SocialPostDetailModule_CompositeDisposableFactory(module);
  }
}

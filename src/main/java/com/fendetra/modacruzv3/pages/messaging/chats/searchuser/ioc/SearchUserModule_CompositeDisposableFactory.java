/*
 * Supplies a CompositeDisposable to Dagger from SearchUserModule: get calls the module's
 * compositeDisposable method each time it runs and rejects a null result.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.searchuser.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class SearchUserModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final SearchUserModule module;

  public SearchUserModule_CompositeDisposableFactory(SearchUserModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // null never reaches anything that depends on it.
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(SearchUserModule module) {
    return new SearchUserModule_CompositeDisposableFactory(module);
  }
}

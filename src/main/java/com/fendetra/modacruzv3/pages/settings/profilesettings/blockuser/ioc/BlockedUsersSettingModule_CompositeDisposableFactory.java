/*
 * Supplies a CompositeDisposable by calling the module's compositeDisposable on each get().
 * Sharing a single instance therefore depends on the module or on a caching wrapper, and a null
 * result throws NullPointerException.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class BlockedUsersSettingModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final BlockedUsersSettingModule module;

  public BlockedUsersSettingModule_CompositeDisposableFactory(BlockedUsersSettingModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(BlockedUsersSettingModule module) {
    return new BlockedUsersSettingModule_CompositeDisposableFactory(module);
  }
}

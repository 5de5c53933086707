/*
 * Supplies the wardrobe screen's Local data contract by resolving a FendetraDb from its provider
 * and passing it to the module's localDb method. In DaggerMyWardrobeComponent the FendetraDb
 * provider is not cached, so each get() here also triggers a new module.fendetraDb call.
 */
package com.fendetra.modacruzv3.pages.mywardrobe.ioc;

import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.mywardrobe.model.MyWardrobeDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyWardrobeModule_LocalDbFactory implements Factory<MyWardrobeDataContract.Local> {
  private final MyWardrobeModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  public MyWardrobeModule_LocalDbFactory(
      MyWardrobeModule module, Provider<FendetraDb> fendetraDbProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
  }

  @Override
  public MyWardrobeDataContract.Local get() {
    // A null Local from the module is rejected with NullPointerException.
    return Preconditions.checkNotNull(
        module.localDb(fendetraDbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyWardrobeDataContract.Local> create(
      MyWardrobeModule module, Provider<FendetraDb> fendetraDbProvider) {
    return new MyWardrobeModule_LocalDbFactory(module, fendetraDbProvider);
  }
}

/*
 * Supplies the Local data source, passing the module a database obtained just before the call.
 * Neither this factory nor the database factory caches, so each get() asks the module for both a
 * FendetraDb and a Local. In the component here, the cached repository is the only caller, which
 * limits this to one of each per component.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilewardrope.ioc;

import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.model.UserProfileWardropeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the Local data source from a FendetraDb, resolving the database first on every get().
 */
public final class UserProfileWardropeModule_LocalDbFactory implements Factory<UserProfileWardropeContract.Local> {
  private final UserProfileWardropeModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  public UserProfileWardropeModule_LocalDbFactory(UserProfileWardropeModule module,
      Provider<FendetraDb> fendetraDbProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
  }

  @Override
  public UserProfileWardropeContract.Local get() {
    return Preconditions.checkNotNull(module.localDb(fendetraDbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserProfileWardropeContract.Local> create(UserProfileWardropeModule module,
      Provider<FendetraDb> fendetraDbProvider) {
    return new UserProfileWardropeModule_LocalDbFactory(module, fendetraDbProvider);
  }
}

/*
 * Turns a FendetraDb into the Local data source through UserAccountModule.localDb. Each get first
 * asks the database provider, which is uncached in DaggerUserAccountComponent, and then calls the
 * module. Repeated gets therefore call both module methods again.
 */
package com.fendetra.modacruzv3.pages.profile.userprofile.ioc;

import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.profile.userprofile.model.UserProfileAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAccountModule_LocalDbFactory implements Factory<UserProfileAccountContract.Local> {
  private final UserAccountModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  public UserAccountModule_LocalDbFactory(UserAccountModule module,
      Provider<FendetraDb> fendetraDbProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
  }

  @Override
  public UserProfileAccountContract.Local get() {
    // A null from localDb fails here with NullPointerException, and an exception from the database
    // provider propagates before localDb is called.
    return Preconditions.checkNotNull(module.localDb(fendetraDbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserProfileAccountContract.Local> create(UserAccountModule module,
      Provider<FendetraDb> fendetraDbProvider) {
    return new UserAccountModule_LocalDbFactory(module, fendetraDbProvider);
  }
}

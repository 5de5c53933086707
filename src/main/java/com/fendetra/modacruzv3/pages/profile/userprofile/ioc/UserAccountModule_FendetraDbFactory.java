package com.fendetra.modacruzv3.pages.profile.userprofile.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls fendetraDb with a fresh Context lookup on every get. It does no caching, so repeated gets
 * call the module again each time.
 */
public final class UserAccountModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final UserAccountModule module;

  private final Provider<Context> contextProvider;

  public UserAccountModule_FendetraDbFactory(UserAccountModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    return Preconditions.checkNotNull(module.fendetraDb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(UserAccountModule module,
      Provider<Context> contextProvider) {
    return new UserAccountModule_FendetraDbFactory(module, contextProvider);
  }
}

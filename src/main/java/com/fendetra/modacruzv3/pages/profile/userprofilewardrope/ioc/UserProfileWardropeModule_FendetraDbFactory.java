/*
 * Every get() reaches the module again, since this factory keeps nothing between calls, and a null
 * from the module becomes a NullPointerException. The Context lookup runs before the module call,
 * so if the Context provider throws, the module is never reached.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilewardrope.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds FendetraDb from a Context taken from the context provider at the moment of the call.
 */
public final class UserProfileWardropeModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final UserProfileWardropeModule module;

  private final Provider<Context> contextProvider;

  public UserProfileWardropeModule_FendetraDbFactory(UserProfileWardropeModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    return Preconditions.checkNotNull(module.fendetraDb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(UserProfileWardropeModule module,
      Provider<Context> contextProvider) {
    return new UserProfileWardropeModule_FendetraDbFactory(module, contextProvider);
  }
}

/*
 * Supplies a FendetraDb by asking the context provider for a Context and passing it to the
 * module's fendetraDb method. Each get() repeats both calls.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewMessageModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final NewMessageModule module;

  private final Provider<Context> contextProvider;

  public NewMessageModule_FendetraDbFactory(NewMessageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    // The Context is fetched before the module call, so a failing Context lookup stops the call
    // before any database is built.
    return Preconditions.checkNotNull(
        module.fendetraDb(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(NewMessageModule module,
      Provider<Context> contextProvider) {
    return new NewMessageModule_FendetraDbFactory(module, contextProvider);
  }
}

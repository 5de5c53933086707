/*
 * Provides the sign-in Local data source. It passes a FendetraDb and a Scheduler, each taken from
 * its own Provider, to SignInModule.localDb. Both providers are consulted on each get(), so any
 * reuse of the database or scheduler comes from their bindings and not from this class.
 */
package com.fendetra.modacruzv3.pages.signin.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.signin.model.SignInDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInModule_LocalDbFactory implements Factory<SignInDataContract.Local> {
  private final SignInModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public SignInModule_LocalDbFactory(SignInModule module, Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SignInDataContract.Local get() {
    // Java evaluates the arguments left to right, so the database provider runs before the
    // scheduler provider. A null result from localDb is turned into a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(module.localDb(fendetraDbProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignInDataContract.Local> create(SignInModule module,
      Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    // Only stores the three references. No provider is called until get().
    return new SignInModule_LocalDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}

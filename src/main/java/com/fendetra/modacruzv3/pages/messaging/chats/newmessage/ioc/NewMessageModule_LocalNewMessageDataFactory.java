/*
 * Supplies the local data source of the new-message model. It pulls a FendetraDb and a Scheduler
 * from the two providers and passes them to the module's localNewMessageData method. Both
 * providers are read on every get(), and a null from the module is rejected.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.model.NewMessageDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewMessageModule_LocalNewMessageDataFactory implements Factory<NewMessageDataContract.Local> {
  private final NewMessageModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public NewMessageModule_LocalNewMessageDataFactory(NewMessageModule module,
      Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public NewMessageDataContract.Local get() {
    // The arguments are evaluated left to right, so the database is obtained before the scheduler.
    // If either provider throws, the module is not called.
    return Preconditions.checkNotNull(
        module.localNewMessageData(fendetraDbProvider.get(), schedulerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewMessageDataContract.Local> create(NewMessageModule module,
      Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    return new NewMessageModule_LocalNewMessageDataFactory(module, fendetraDbProvider, schedulerProvider);
  }
}

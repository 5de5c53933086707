/*
 * Supplies an IMessagingService by handing the Retrofit instance from its provider to the module's
 * messagingService method. Nothing is cached, so each get() yields whatever the module returns for
 * a fresh call.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.ioc;

import com.fendetra.modacruzv3.data.request.IMessagingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NewMessageModule_MessagingServiceFactory implements Factory<IMessagingService> {
  private final NewMessageModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NewMessageModule_MessagingServiceFactory(NewMessageModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IMessagingService get() {
    // A null result from the module throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.messagingService(retrofitProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMessagingService> create(NewMessageModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NewMessageModule_MessagingServiceFactory(module, retrofitProvider);
  }
}

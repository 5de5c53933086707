/*
 * Supplies the IMessagingService for SocialMainModule: get() first pulls a Retrofit from the
 * injected provider, hands it to the module's messagingService method, and throws
 * NullPointerException with the message shown if the module returns null.
 */
package com.fendetra.modacruzv3.pages.social.main.ioc;

import com.fendetra.modacruzv3.data.request.IMessagingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SocialMainModule_MessagingServiceFactory implements Factory<IMessagingService> {
  private final SocialMainModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SocialMainModule_MessagingServiceFactory(
    SocialMainModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IMessagingService get() {
    // The Retrofit is fetched on every call, so whether services share one Retrofit depends on how
    // that provider behaves.
    return Preconditions.checkNotNull(
        module.messagingService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMessagingService> create(
    SocialMainModule module, Provider<Retrofit> retrofitProvider) {
    return new SocialMainModule_MessagingServiceFactory(module, retrofitProvider);
  }
}

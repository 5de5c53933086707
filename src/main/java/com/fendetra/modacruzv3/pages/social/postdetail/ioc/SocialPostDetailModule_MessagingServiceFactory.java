/*
 * Supplies the IMessagingService binding. get() first pulls a Retrofit instance from its provider
 * and passes it to the module's messagingService method. If the module returns null, it throws a
 * NullPointerException with the fixed message.
 */
package com.fendetra.modacruzv3.pages.social.postdetail.ioc;

import com.fendetra.modacruzv3.data.request.IMessagingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SocialPostDetailModule_MessagingServiceFactory
    implements Factory<IMessagingService> {
  private final SocialPostDetailModule module;

  /**
   * The Retrofit provider is resolved only when get() runs, so building this factory does not need
   * a Retrofit instance yet.
   */
  private final Provider<Retrofit> retrofitProvider;

  public SocialPostDetailModule_MessagingServiceFactory(
      SocialPostDetailModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IMessagingService get() {
    return Preconditions.checkNotNull(
        module.messagingService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMessagingService> create(
      SocialPostDetailModule module, Provider<Retrofit> retrofitProvider) {
    return new SocialPostDetailModule_MessagingServiceFactory(module, retrofitProvider);
  }
}

/*
 * Turns a Retrofit instance into the SocialService API by passing it to the module's
 * socialService. A fresh Retrofit is requested from the Provider on every get.
 */
package com.fendetra.modacruzv3.pages.social.create.ioc;

import com.fendetra.modacruzv3.data.request.SocialService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CreatePostModule_SocialServiceFactory implements Factory<SocialService> {
  private final CreatePostModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CreatePostModule_SocialServiceFactory(CreatePostModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The not-null check means a module that returns null fails at this point with the fixed message
   * rather than later, where the service is used.
   */
  @Override
  public SocialService get() {
    return Preconditions.checkNotNull(module.socialService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SocialService> create(CreatePostModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CreatePostModule_SocialServiceFactory(module, retrofitProvider);
  }
}

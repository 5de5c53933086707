/*
 * Turns a Retrofit instance into the SocialService consumed by the wardrobe's remote data step. It
 * does this by passing the instance to SocialWardrobeModule.socialService each time get() is
 * called.
 */
package com.fendetra.modacruzv3.pages.social.wardrobe.ioc;

import com.fendetra.modacruzv3.data.request.SocialService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SocialWardrobeModule_SocialServiceFactory implements Factory<SocialService> {
  private final SocialWardrobeModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SocialWardrobeModule_SocialServiceFactory(SocialWardrobeModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SocialService get() {
    // Retrofit is resolved lazily here, not at construction. A null SocialService from the module
    // fails with NullPointerException and this message.
    return Preconditions.checkNotNull(module.socialService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SocialService> create(SocialWardrobeModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SocialWardrobeModule_SocialServiceFactory(module, retrofitProvider);
  }
}

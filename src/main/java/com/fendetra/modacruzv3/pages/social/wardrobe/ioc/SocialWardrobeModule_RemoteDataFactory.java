/*
 * Supplies the wardrobe's SocialWardrobeContract.Remote by handing a SocialService to
 * SocialWardrobeModule.remoteData. Its input is the type SocialWardrobeModule_SocialServiceFactory
 * yields, and its output is the type SocialWardrobeModule_WardrobeRepoFactory consumes. Which
 * providers are actually wired in is decided by the caller of create.
 */
package com.fendetra.modacruzv3.pages.social.wardrobe.ioc;

import com.fendetra.modacruzv3.data.request.SocialService;
import com.fendetra.modacruzv3.pages.social.wardrobe.model.SocialWardrobeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialWardrobeModule_RemoteDataFactory implements Factory<SocialWardrobeContract.Remote> {
  private final SocialWardrobeModule module;

  private final Provider<SocialService> socialServiceProvider;

  public SocialWardrobeModule_RemoteDataFactory(SocialWardrobeModule module,
      Provider<SocialService> socialServiceProvider) {
    this.module = module;
    this.socialServiceProvider = socialServiceProvider;
  }

  @Override
  public SocialWardrobeContract.Remote get() {
    // The service is pulled from its provider on every call, and a null Remote throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.remoteData(socialServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SocialWardrobeContract.Remote> create(SocialWardrobeModule module,
      Provider<SocialService> socialServiceProvider) {
    return new SocialWardrobeModule_RemoteDataFactory(module, socialServiceProvider);
  }
}

/*
 * Builds the Remote part of SocialCreateContract by handing a SocialService from its Provider to
 * the module's remoteData. The constructor and create only store the module and that Provider.
 */
package com.fendetra.modacruzv3.pages.social.create.ioc;

import com.fendetra.modacruzv3.data.request.SocialService;
import com.fendetra.modacruzv3.pages.social.create.model.SocialCreateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreatePostModule_RemoteDataFactory implements Factory<SocialCreateContract.Remote> {
  private final CreatePostModule module;

  private final Provider<SocialService> socialServiceProvider;

  public CreatePostModule_RemoteDataFactory(CreatePostModule module,
      Provider<SocialService> socialServiceProvider) {
    this.module = module;
    this.socialServiceProvider = socialServiceProvider;
  }

  /**
   * The SocialService Provider is resolved first, so an error while creating the service appears
   * before remoteData is reached. A null Remote from the module throws a NullPointerException.
   */
  @Override
  public SocialCreateContract.Remote get() {
    return Preconditions.checkNotNull(module.remoteData(socialServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SocialCreateContract.Remote> create(CreatePostModule module,
      Provider<SocialService> socialServiceProvider) {
    return new CreatePostModule_RemoteDataFactory(module, socialServiceProvider);
  }
}

/*
 * Adapts ProfileModule.providePagerAdapter to a Factory. Every get calls the module again, so
 * sharing one adapter depends on the caller's DoubleCheck wrap.
 */
package com.fendetra.modacruzv3.pages.profile.ioc;

import com.fendetra.modacruzv3.pages.profile.ProfilePageAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_ProvidePagerAdapterFactory implements Factory<ProfilePageAdapter> {
  private final ProfileModule module;

  public ProfileModule_ProvidePagerAdapterFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public ProfilePageAdapter get() {
    // A null adapter is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providePagerAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfilePageAdapter> create(ProfileModule module) {
    return new ProfileModule_ProvidePagerAdapterFactory(module);
  }
}

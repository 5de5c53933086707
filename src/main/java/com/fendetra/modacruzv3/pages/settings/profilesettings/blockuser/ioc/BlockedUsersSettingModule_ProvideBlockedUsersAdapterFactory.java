/*
 * Makes the BlockUserListAdapter by passing a Picasso instance from its provider to the module's
 * provideBlockedUsersAdapter. Each get() repeats both calls, so the adapter is only reused if the
 * caller caches it.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.ioc;

import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.BlockUserListAdapter;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlockedUsersSettingModule_ProvideBlockedUsersAdapterFactory implements Factory<BlockUserListAdapter> {
  private final BlockedUsersSettingModule module;

  private final Provider<Picasso> picassoProvider;

  public BlockedUsersSettingModule_ProvideBlockedUsersAdapterFactory(
      BlockedUsersSettingModule module, Provider<Picasso> picassoProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public BlockUserListAdapter get() {
    // A null Picasso is passed through unchecked, but a null adapter from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideBlockedUsersAdapter(picassoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlockUserListAdapter> create(BlockedUsersSettingModule module,
      Provider<Picasso> picassoProvider) {
    return new BlockedUsersSettingModule_ProvideBlockedUsersAdapterFactory(module, picassoProvider);
  }
}

/*
 * Supplies the DiscoverListAdapter for the post-detail graph. get() obtains a Context from its
 * provider, passes it to the module's provideDiscoverListAdapter method and returns the adapter
 * only if it is non-null.
 */
package com.fendetra.modacruzv3.pages.social.postdetail.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.pages.social.main.adapter.DiscoverListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialPostDetailModule_ProvideDiscoverListAdapterFactory
    implements Factory<DiscoverListAdapter> {
  private final SocialPostDetailModule module;

  private final Provider<Context> contextProvider;

  public SocialPostDetailModule_ProvideDiscoverListAdapterFactory(
      SocialPostDetailModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DiscoverListAdapter get() {
    return Preconditions.checkNotNull(
        module.provideDiscoverListAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the module and the Context provider without calling either. All
   * work happens only when get() is invoked.
   */
  public static Factory<DiscoverListAdapter> create(
      SocialPostDetailModule module, Provider<Context> contextProvider) {
    return new SocialPostDetailModule_ProvideDiscoverListAdapterFactory(module, contextProvider);
  }
}

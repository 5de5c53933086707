/*
 * Supplies the DiscoverListAdapter: get() resolves a Context from its provider, passes it to the
 * module's provideDiscoverListAdapter, and turns a null result into a NullPointerException
 * carrying the message shown.
 */
package com.fendetra.modacruzv3.pages.social.main.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.pages.social.main.adapter.DiscoverListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialMainModule_ProvideDiscoverListAdapterFactory
    implements Factory<DiscoverListAdapter> {
  private final SocialMainModule module;

  private final Provider<Context> contextProvider;

  public SocialMainModule_ProvideDiscoverListAdapterFactory(
      SocialMainModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DiscoverListAdapter get() {
    // Nothing is cached in this class; each get() resolves the Context again and calls the module
    // again, so two calls can yield two separate adapters.
    return Preconditions.checkNotNull(
        module.provideDiscoverListAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscoverListAdapter> create(
      SocialMainModule module, Provider<Context> contextProvider) {
    return new SocialMainModule_ProvideDiscoverListAdapterFactory(module, contextProvider);
  }
}

/*
 * Supplies the HashtagListAdapter: get() takes a Context from the injected provider, builds the
 * adapter through the module's provideHashtagListAdapter, and rejects a null result with a
 * NullPointerException.
 */
package com.fendetra.modacruzv3.pages.social.main.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.pages.social.main.adapter.HashtagListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialMainModule_ProvideHashtagListAdapterFactory
    implements Factory<HashtagListAdapter> {
  private final SocialMainModule module;

  private final Provider<Context> contextProvider;

  public SocialMainModule_ProvideHashtagListAdapterFactory(
      SocialMainModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HashtagListAdapter get() {
    // Each get() goes back to both the Context provider and the module, so reuse of one adapter is
    // not enforced here.
    return Preconditions.checkNotNull(
        module.provideHashtagListAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HashtagListAdapter> create(
      SocialMainModule module, Provider<Context> contextProvider) {
    return new SocialMainModule_ProvideHashtagListAdapterFactory(module, contextProvider);
  }
}

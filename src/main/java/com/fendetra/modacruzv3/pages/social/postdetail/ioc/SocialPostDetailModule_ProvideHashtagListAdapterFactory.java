/*
 * Supplies the HashtagListAdapter by resolving a Context from its provider and passing it to the
 * module's provideHashtagListAdapter method. A null return from the module becomes a
 * NullPointerException carrying the fixed message.
 */
package com.fendetra.modacruzv3.pages.social.postdetail.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.pages.social.main.adapter.HashtagListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialPostDetailModule_ProvideHashtagListAdapterFactory
    implements Factory<HashtagListAdapter> {
  private final SocialPostDetailModule module;

  private final Provider<Context> contextProvider;

  public SocialPostDetailModule_ProvideHashtagListAdapterFactory(
      SocialPostDetailModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HashtagListAdapter get() {
    // The Context is looked up on each call, so the adapter is built with whatever the provider
    // yields at that moment.
    return Preconditions.checkNotNull(
        module.provideHashtagListAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HashtagListAdapter> create(
      SocialPostDetailModule module, Provider<Context> contextProvider) {
    return new SocialPostDetailModule_ProvideHashtagListAdapterFactory(module, contextProvider);
  }
}

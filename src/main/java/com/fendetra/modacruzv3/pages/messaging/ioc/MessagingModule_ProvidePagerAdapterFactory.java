/*
 * Returns a MessagingPageAdapter from the module's providePagerAdapter() on each get(), with no
 * caching of its own. A null return throws NullPointerException instead of reaching the caller.
 */
package com.fendetra.modacruzv3.pages.messaging.ioc;

import com.fendetra.modacruzv3.pages.messaging.adapter.MessagingPageAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagingModule_ProvidePagerAdapterFactory implements Factory<MessagingPageAdapter> {
  private final MessagingModule module;

  public MessagingModule_ProvidePagerAdapterFactory(MessagingModule module) {
    this.module = module;
  }

  @Override
  public MessagingPageAdapter get() {
    return Preconditions.checkNotNull(module.providePagerAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessagingPageAdapter> create(MessagingModule module) {
    return new MessagingModule_ProvidePagerAdapterFactory(module);
  }
}

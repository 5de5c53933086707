/*
 * Provides the GridLayoutManager for the party list by passing an Android Context, fetched from
 * its provider on each get(), to the module's provideGridLayoutManager method.
 */
package com.fendetra.modacruzv3.pages.partylist.ioc;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PartyListModule_ProvideGridLayoutManagerFactory implements Factory<GridLayoutManager> {
  private final PartyListModule module;

  private final Provider<Context> contextProvider;

  public PartyListModule_ProvideGridLayoutManagerFactory(PartyListModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * No instance is kept, so every call reruns the module method with the Context the provider
   * returns at that moment; a null return throws NullPointerException.
   */
  @Override
  public GridLayoutManager get() {
    return Preconditions.checkNotNull(
        module.provideGridLayoutManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GridLayoutManager> create(PartyListModule module,
      Provider<Context> contextProvider) {
    return new PartyListModule_ProvideGridLayoutManagerFactory(module, contextProvider);
  }
}

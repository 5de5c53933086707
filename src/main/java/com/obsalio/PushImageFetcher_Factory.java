/*
 * Dagger factory that creates a new PushImageFetcher from the Context provider on each get().
 * Singleton reuse is left to the component's scoping and is not handled here.
 */
package com.obsalio;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushImageFetcher_Factory implements Factory<PushImageFetcher> {
  private final Provider<Context> contextProvider;

  public PushImageFetcher_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PushImageFetcher get() {
    return newInstance(contextProvider.get());
  }

  public static PushImageFetcher_Factory create(Provider<Context> contextProvider) {
    return new PushImageFetcher_Factory(contextProvider);
  }

  public static PushImageFetcher newInstance(Context context) {
    return new PushImageFetcher(context);
  }
}

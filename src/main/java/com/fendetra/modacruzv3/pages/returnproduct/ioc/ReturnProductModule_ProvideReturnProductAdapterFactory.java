/*
 * Builds the ReturnProductAdapter by passing a Context and a Picasso image loader to
 * ReturnProductModule.provideReturnProductAdapter. Each get() resolves both providers and calls
 * the module again, so this class caches no adapter. A null result raises a NullPointerException.
 * Its output type is the one the activity's injector writes into the activity's adapter field.
 */
package com.fendetra.modacruzv3.pages.returnproduct.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.pages.returnproduct.ReturnProductAdapter;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReturnProductModule_ProvideReturnProductAdapterFactory implements Factory<ReturnProductAdapter> {
  private final ReturnProductModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Picasso> picassoProvider;

  public ReturnProductModule_ProvideReturnProductAdapterFactory(ReturnProductModule module,
      Provider<Context> contextProvider, Provider<Picasso> picassoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public ReturnProductAdapter get() {
    // The context is resolved before Picasso, in the same order as the module method's parameters.
    return Preconditions.checkNotNull(module.provideReturnProductAdapter(contextProvider.get(), picassoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReturnProductAdapter> create(ReturnProductModule module,
      Provider<Context> contextProvider, Provider<Picasso> picassoProvider) {
    return new ReturnProductModule_ProvideReturnProductAdapterFactory(module, contextProvider, picassoProvider);
  }
}

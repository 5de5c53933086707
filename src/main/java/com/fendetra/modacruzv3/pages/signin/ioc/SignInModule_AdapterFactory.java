/*
 * Builds a ShowCasePageAdapter through SignInModule.adapter, using a Context drawn from a
 * Provider. Each get() asks for a fresh Context and calls the module method again.
 */
package com.fendetra.modacruzv3.pages.signin.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.pages.showcase.ShowCasePageAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInModule_AdapterFactory implements Factory<ShowCasePageAdapter> {
  private final SignInModule module;

  private final Provider<Context> contextProvider;

  public SignInModule_AdapterFactory(SignInModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShowCasePageAdapter get() {
    // The Context is fetched before the module runs. A null adapter from the module makes
    // checkNotNull throw instead of returning it.
    return Preconditions.checkNotNull(module.adapter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShowCasePageAdapter> create(SignInModule module,
      Provider<Context> contextProvider) {
    return new SignInModule_AdapterFactory(module, contextProvider);
  }
}

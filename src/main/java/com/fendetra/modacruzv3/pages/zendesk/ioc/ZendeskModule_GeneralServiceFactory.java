/*
 * Builds a GeneralService by passing the Retrofit from its provider to
 * ZendeskModule.generalService(). Each get() fetches Retrofit again and calls the module again, so
 * reuse depends on caching by the caller, and a null result raises NullPointerException.
 * DaggerZendeskComponent feeds it Retrofit from the core component and caches the service.
 */
package com.fendetra.modacruzv3.pages.zendesk.ioc;

import com.fendetra.modacruzv3.data.request.GeneralService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ZendeskModule_GeneralServiceFactory implements Factory<GeneralService> {
  private final ZendeskModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ZendeskModule_GeneralServiceFactory(ZendeskModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GeneralService get() {
    return Preconditions.checkNotNull(module.generalService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeneralService> create(ZendeskModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ZendeskModule_GeneralServiceFactory(module, retrofitProvider);
  }
}

/*
 * Produces the ZendeskContract.Remote source by handing a GeneralService to
 * ZendeskModule.remoteData(). Each get() asks the service provider first, so a failure there
 * surfaces before the module is called, and a null from the module throws NullPointerException. In
 * DaggerZendeskComponent both this output and its service are cached per component.
 */
package com.fendetra.modacruzv3.pages.zendesk.ioc;

import com.fendetra.modacruzv3.data.request.GeneralService;
import com.fendetra.modacruzv3.pages.zendesk.model.ZendeskContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZendeskModule_RemoteDataFactory implements Factory<ZendeskContract.Remote> {
  private final ZendeskModule module;

  private final Provider<GeneralService> serviceProvider;

  public ZendeskModule_RemoteDataFactory(ZendeskModule module,
      Provider<GeneralService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ZendeskContract.Remote get() {
    return Preconditions.checkNotNull(module.remoteData(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ZendeskContract.Remote> create(ZendeskModule module,
      Provider<GeneralService> serviceProvider) {
    return new ZendeskModule_RemoteDataFactory(module, serviceProvider);
  }
}

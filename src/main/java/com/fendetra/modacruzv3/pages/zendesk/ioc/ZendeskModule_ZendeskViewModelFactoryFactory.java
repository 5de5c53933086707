/*
 * Creates the ZendeskViewModelFactory from the repository and a CompositeDisposable through
 * ZendeskModule.zendeskViewModelFactory(). The repository provider is queried first, so building
 * the view model factory can trigger the full repository chain of remote source, local database
 * and scheduler. A null result throws NullPointerException. DaggerZendeskComponent caches the
 * output and sets it on ZendeskTicketFragment through the members injector. Because the disposable
 * provider there is also cached, the factory and the repository hold the same container.
 */
package com.fendetra.modacruzv3.pages.zendesk.ioc;

import com.fendetra.modacruzv3.pages.zendesk.model.ZendeskContract;
import com.fendetra.modacruzv3.pages.zendesk.viewmodel.ZendeskViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ZendeskModule_ZendeskViewModelFactoryFactory implements Factory<ZendeskViewModelFactory> {
  private final ZendeskModule module;

  private final Provider<ZendeskContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ZendeskModule_ZendeskViewModelFactoryFactory(ZendeskModule module,
      Provider<ZendeskContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ZendeskViewModelFactory get() {
    return Preconditions.checkNotNull(module.zendeskViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ZendeskViewModelFactory> create(ZendeskModule module,
      Provider<ZendeskContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ZendeskModule_ZendeskViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}

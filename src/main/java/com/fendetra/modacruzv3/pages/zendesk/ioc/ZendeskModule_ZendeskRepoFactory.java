/*
 * Assembles the ZendeskContract.Repository from four dependencies: the remote source, the local
 * source, a Scheduler and a CompositeDisposable. get() evaluates the providers left to right in
 * that order and passes the results to ZendeskModule.zendeskRepo(), so the first provider that
 * fails stops the later ones from running. A null repository throws NullPointerException. No
 * instance is cached here. In DaggerZendeskComponent the DoubleCheck wrapper makes one repository
 * per component, and the CompositeDisposable it receives is the same one given to the view model
 * factory.
 */
package com.fendetra.modacruzv3.pages.zendesk.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.zendesk.model.ZendeskContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ZendeskModule_ZendeskRepoFactory implements Factory<ZendeskContract.Repository> {
  private final ZendeskModule module;

  private final Provider<ZendeskContract.Remote> remoteProvider;

  private final Provider<ZendeskContract.Local> localProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ZendeskModule_ZendeskRepoFactory(ZendeskModule module,
      Provider<ZendeskContract.Remote> remoteProvider,
      Provider<ZendeskContract.Local> localProvider, Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ZendeskContract.Repository get() {
    return Preconditions.checkNotNull(module.zendeskRepo(remoteProvider.get(), localProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ZendeskContract.Repository> create(ZendeskModule module,
      Provider<ZendeskContract.Remote> remoteProvider,
      Provider<ZendeskContract.Local> localProvider, Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ZendeskModule_ZendeskRepoFactory(module, remoteProvider, localProvider, schedulerProvider, compositeDisposableProvider);
  }
}

/*
 * Creates the messaging view-model factory by passing a CompositeDisposable from the given
 * provider into the module's messagingViewModelFactory().
 */
package com.fendetra.modacruzv3.pages.messaging.ioc;

import com.fendetra.modacruzv3.pages.messaging.viewmodel.MessagingViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MessagingModule_MessagingViewModelFactoryFactory implements Factory<MessagingViewModelFactory> {
  private final MessagingModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MessagingModule_MessagingViewModelFactoryFactory(MessagingModule module,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MessagingViewModelFactory get() {
    // The disposable provider is read on each get(), so whether the factory receives a fresh or a
    // shared disposable depends on the provider passed to create(). A null result from the module
    // throws NullPointerException with the given message.
    return Preconditions.checkNotNull(module.messagingViewModelFactory(compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessagingViewModelFactory> create(MessagingModule module,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MessagingModule_MessagingViewModelFactoryFactory(module, compositeDisposableProvider);
  }
}

/*
 * Builds the make-bid repository by calling MakeBidModule.makeBidRepo with a remote data source, a
 * scheduler and a CompositeDisposable, each pulled from its own Provider when get runs. Nothing is
 * cached, so each get resolves all three providers and calls the module again. Whether instances
 * are shared depends on the providers passed in and on any caching wrapper around this factory.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.model.MakeBidDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MakeBidModule_MakeBidRepoFactory implements Factory<MakeBidDataContract.Repository> {
    private final MakeBidModule module;

    private final Provider<MakeBidDataContract.Remote> remoteProvider;

    private final Provider<Scheduler> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public MakeBidModule_MakeBidRepoFactory(MakeBidModule module,
                                            Provider<MakeBidDataContract.Remote> remoteProvider,
                                            Provider<Scheduler> schedulerProvider,
                                            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.module = module;
        this.remoteProvider = remoteProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public MakeBidDataContract.Repository get() {
        // The providers are resolved left to right (remote, scheduler, disposable) before the
        // module call, and a failure in any of them propagates; a null result throws
        // NullPointerException with the message shown.
        return Preconditions.checkNotNull(module.makeBidRepo(remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MakeBidDataContract.Repository> create(MakeBidModule module,
                                                                 Provider<MakeBidDataContract.Remote> remoteProvider,
                                                                 Provider<Scheduler> schedulerProvider,
                                                                 Provider<CompositeDisposable> compositeDisposableProvider) {
        return new MakeBidModule_MakeBidRepoFactory(module, remoteProvider, schedulerProvider, compositeDisposableProvider);
    }
}

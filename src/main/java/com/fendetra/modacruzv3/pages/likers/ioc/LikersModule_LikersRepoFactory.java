/*
 * Builds the likers repository by taking a remote data source, a Scheduler and a
 * CompositeDisposable from their providers and passing them to LikersModule.likersRepo. Nothing is
 * resolved at construction. Each get() asks all three providers in argument order and rejects a
 * null repository with a NullPointerException.
 */
package com.fendetra.modacruzv3.pages.likers.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.likers.model.LikersDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LikersModule_LikersRepoFactory implements Factory<LikersDataContract.Repository> {
    private final LikersModule module;
    private final Provider<LikersDataContract.Remote> remoteProvider;
    private final Provider<Scheduler> schedulerProvider;
    /**
     * The view model factory also takes a CompositeDisposable provider. Whether both receive the
     * same container is decided by how these providers are wired, not here.
     */
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public LikersModule_LikersRepoFactory(LikersModule module, Provider<LikersDataContract.Remote> remoteProvider, Provider<Scheduler> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.module = module;
        this.remoteProvider = remoteProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public LikersDataContract.Repository get() {
        return Preconditions.checkNotNull(
                module.likersRepo(remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only stores the arguments; no provider is called until get().
     */
    public static Factory<LikersDataContract.Repository> create(LikersModule module, Provider<LikersDataContract.Remote> remoteProvider, Provider<Scheduler> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new LikersModule_LikersRepoFactory(module, remoteProvider, schedulerProvider, compositeDisposableProvider);
    }
}

/*
 * Builds the LikersViewModelFactory from a likers repository and a CompositeDisposable, each taken
 * from its provider when get() runs, and passes both to LikersModule.likersViewModelFactory. A
 * null result raises a NullPointerException with the message below instead of being handed on for
 * injection.
 */
package com.fendetra.modacruzv3.pages.likers.ioc;

import com.fendetra.modacruzv3.pages.likers.model.LikersDataContract;
import com.fendetra.modacruzv3.pages.likers.viewmodel.LikersViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LikersModule_LikersViewModelFactoryFactory implements Factory<LikersViewModelFactory> {
    private final LikersModule module;
    private final Provider<LikersDataContract.Repository> repositoryProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public LikersModule_LikersViewModelFactoryFactory(LikersModule module, Provider<LikersDataContract.Repository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * Java evaluates the arguments left to right, so the repository provider is asked first. If it
     * throws, the CompositeDisposable provider is never called and the module method is not
     * reached.
     */
    @Override
    public LikersViewModelFactory get() {
        return Preconditions.checkNotNull(
                module.likersViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LikersViewModelFactory> create(LikersModule module, Provider<LikersDataContract.Repository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new LikersModule_LikersViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
    }
}

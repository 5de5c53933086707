/*
 * Produces the make-bid view model factory from a repository and a CompositeDisposable, taken from
 * the given providers on each get, by delegating to MakeBidModule.makeBidViewModelFactory. No
 * value is kept between calls.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.ioc;

import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.model.MakeBidDataContract;
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.viewmodel.MakeBidViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MakeBidModule_MakeBidViewModelFactoryFactory implements Factory<MakeBidViewModelFactory> {
    private final MakeBidModule module;

    private final Provider<MakeBidDataContract.Repository> repositoryProvider;

    /**
     * In DaggerMakeBidComponent this is the same cached provider handed to the repository factory,
     * so the view model factory and the repository see one disposable.
     */
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public MakeBidModule_MakeBidViewModelFactoryFactory(MakeBidModule module,
                                                        Provider<MakeBidDataContract.Repository> repositoryProvider,
                                                        Provider<CompositeDisposable> compositeDisposableProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public MakeBidViewModelFactory get() {
        // Getting the repository first may build it and, through it, the remote source and the
        // offer service; a null from the module method becomes a NullPointerException.
        return Preconditions.checkNotNull(module.makeBidViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MakeBidViewModelFactory> create(MakeBidModule module,
                                                          Provider<MakeBidDataContract.Repository> repositoryProvider,
                                                          Provider<CompositeDisposable> compositeDisposableProvider) {
        return new MakeBidModule_MakeBidViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
    }
}

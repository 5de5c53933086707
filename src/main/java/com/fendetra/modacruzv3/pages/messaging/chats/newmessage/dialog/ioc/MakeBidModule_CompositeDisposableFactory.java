/*
 * Adapts MakeBidModule.compositeDisposable() to the Factory interface. Each get calls the module
 * method again and throws NullPointerException on a null result, so sharing one instance relies on
 * the caller caching it, as the component's DoubleCheck does.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class MakeBidModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
    private final MakeBidModule module;

    public MakeBidModule_CompositeDisposableFactory(MakeBidModule module) {
        this.module = module;
    }

    @Override
    public CompositeDisposable get() {
        return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CompositeDisposable> create(MakeBidModule module) {
        return new MakeBidModule_CompositeDisposableFactory(module);
    }
}

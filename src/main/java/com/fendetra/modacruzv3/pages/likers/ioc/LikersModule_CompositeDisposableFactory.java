/*
 * Supplies a CompositeDisposable by calling LikersModule.compositeDisposable on every get(). It
 * needs no dependencies and throws a NullPointerException with the message below if that method
 * returns null.
 */
package com.fendetra.modacruzv3.pages.likers.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class LikersModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
    private final LikersModule module;

    public LikersModule_CompositeDisposableFactory(LikersModule module) {
        this.module = module;
    }

    /**
     * Whether callers share one container depends on the module method and on any scoping around
     * this provider.
     */
    @Override
    public CompositeDisposable get() {
        return Preconditions.checkNotNull(
                module.compositeDisposable(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CompositeDisposable> create(LikersModule module) {
        return new LikersModule_CompositeDisposableFactory(module);
    }
}

/*
 * Wraps MakeBidModule.provideDialog as a Factory: each get calls the module method again with no
 * caching, and a null return is turned into a NullPointerException carrying the non-@Nullable
 * message.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.ioc;

import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.MakeBidDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MakeBidModule_ProvideDialogFactory implements Factory<MakeBidDialog> {
    private final MakeBidModule module;

    public MakeBidModule_ProvideDialogFactory(MakeBidModule module) {
        this.module = module;
    }

    @Override
    public MakeBidDialog get() {
        return Preconditions.checkNotNull(module.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MakeBidDialog> create(MakeBidModule module) {
        return new MakeBidModule_ProvideDialogFactory(module);
    }
}

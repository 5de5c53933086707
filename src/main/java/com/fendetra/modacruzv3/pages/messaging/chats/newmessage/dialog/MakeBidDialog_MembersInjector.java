/*
 * Assigns the view model factory to a MakeBidDialog: injectMembers pulls one value from the stored
 * Provider per call and passes it to the static setter, which writes the dialog's field directly.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog;

import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.viewmodel.MakeBidViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MakeBidDialog_MembersInjector implements MembersInjector<MakeBidDialog> {
    private final Provider<MakeBidViewModelFactory> viewModelFactoryProvider;

    public MakeBidDialog_MembersInjector(Provider<MakeBidViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<MakeBidDialog> create(
            Provider<MakeBidViewModelFactory> viewModelFactoryProvider) {
        return new MakeBidDialog_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(MakeBidDialog instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * DaggerMakeBidComponent calls this setter directly with its cached factory rather than
     * building an injector instance; no null check is made here.
     */
    public static void injectViewModelFactory(MakeBidDialog instance,
                                              MakeBidViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

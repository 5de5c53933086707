/*
 * Sets the view model factory field on a NewMessageActivity from a Dagger Provider: injectMembers
 * asks the provider for a value on each call and hands it to the static setter, which writes the
 * activity field directly.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage;

import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.viewmodel.NewMessageViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMessageActivity_MembersInjector implements MembersInjector<NewMessageActivity> {
    private final Provider<NewMessageViewModelFactory> viewModelFactoryProvider;

    public NewMessageActivity_MembersInjector(
            Provider<NewMessageViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<NewMessageActivity> create(
            Provider<NewMessageViewModelFactory> viewModelFactoryProvider) {
        return new NewMessageActivity_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(NewMessageActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Can be called with a factory obtained elsewhere; it does no null check, so passing null
     * leaves the field null.
     */
    public static void injectViewModelFactory(NewMessageActivity instance,
                                              NewMessageViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

/*
 * Sets two package-visible fields on a NotificationsFragment: its view-model factory and its pager
 * adapter. injectMembers() takes one value from each provider at call time and writes them in that
 * order. The static setters let a component inject values it has already resolved without building
 * this injector.
 */
package com.fendetra.modacruzv3.pages.messaging.notifications;

import com.fendetra.modacruzv3.pages.messaging.notifications.adapter.NotificationPagerAdapter;
import com.fendetra.modacruzv3.pages.messaging.notifications.viewmodel.NotificationsViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
    private final Provider<NotificationsViewModelFactory> viewModelFactoryProvider;

    private final Provider<NotificationPagerAdapter> adapterProvider;

    public NotificationsFragment_MembersInjector(Provider<NotificationsViewModelFactory> viewModelFactoryProvider,
                                                 Provider<NotificationPagerAdapter> adapterProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<NotificationsFragment> create(Provider<NotificationsViewModelFactory> viewModelFactoryProvider,
                                                                Provider<NotificationPagerAdapter> adapterProvider) {
        return new NotificationsFragment_MembersInjector(viewModelFactoryProvider, adapterProvider);
    }

    @Override
    public void injectMembers(NotificationsFragment instance) {
        // The providers are read here, not at construction, so each injection gets whatever they
        // return at that moment. With uncached providers, two fragments get different instances.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }

    /**
     * A plain field assignment with no null check, so a null factory is stored as given.
     */
    public static void injectViewModelFactory(NotificationsFragment instance, NotificationsViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAdapter(NotificationsFragment instance, NotificationPagerAdapter adapter) {
        instance.adapter = adapter;
    }
}

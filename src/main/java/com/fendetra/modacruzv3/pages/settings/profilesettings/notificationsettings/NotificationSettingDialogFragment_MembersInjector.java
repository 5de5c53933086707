/*
 * Fills the two injected fields of a NotificationSettingDialogFragment. injectMembers pulls one
 * value from each held Provider and hands it to the matching static setter, which writes straight
 * into the fragment's field. The static setters can also be called on their own with ready values,
 * as DaggerNotificationSettingComponent does.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.viewmodel.NotificationSettingViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingDialogFragment_MembersInjector
        implements MembersInjector<NotificationSettingDialogFragment> {
    private final Provider<NotificationSettingViewModelFactory> viewModelFactoryProvider;
    private final Provider<Scheduler> schedulerProvider;

    public NotificationSettingDialogFragment_MembersInjector(
            Provider<NotificationSettingViewModelFactory> viewModelFactoryProvider,
            Provider<Scheduler> schedulerProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static MembersInjector<NotificationSettingDialogFragment> create(
            Provider<NotificationSettingViewModelFactory> viewModelFactoryProvider,
            Provider<Scheduler> schedulerProvider) {
        return new NotificationSettingDialogFragment_MembersInjector(
                viewModelFactoryProvider, schedulerProvider);
    }

    @Override
    public void injectMembers(NotificationSettingDialogFragment instance) {
        // Each call asks the providers again, so whether the fragment gets a shared or a fresh
        // object depends on the Provider passed in. The view model factory is set before the
        // scheduler.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectScheduler(instance, schedulerProvider.get());
    }

    public static void injectViewModelFactory(
            NotificationSettingDialogFragment instance, NotificationSettingViewModelFactory viewModelFactory) {
        // Writes the field directly, so the field must be visible from this package; the value is
        // stored as given, with no null check here.
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectScheduler(
            NotificationSettingDialogFragment instance, Scheduler scheduler) {
        instance.scheduler = scheduler;
    }
}

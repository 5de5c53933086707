/*
 * Factory that the ViewModelProvider uses to build NotificationSettingViewModel from the
 * repository and CompositeDisposable passed to its constructor.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.model.NotificationSettingDataContract

import io.reactivex.disposables.CompositeDisposable

class NotificationSettingViewModelFactory
    (private val repository: NotificationSettingDataContract.Repository,
     private val compositeDisposable: CompositeDisposable
    ) : ViewModelProvider.Factory{
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Ignores modelClass, and every instance it creates shares the same repository and
        // disposable set.
        return NotificationSettingViewModel(repository, compositeDisposable) as T
    }
}

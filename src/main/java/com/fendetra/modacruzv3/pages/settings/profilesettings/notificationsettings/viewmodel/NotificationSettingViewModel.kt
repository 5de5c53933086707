/*
 * Exposes the repository's notification change and status result streams to the UI as LiveData and
 * forwards change and fetch requests to the repository. Both streams are tied to one
 * CompositeDisposable that is cleared when the view model is cleared, after the
 * change-notification component is destroyed.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.notificationsettings.NotificationSettingsResponse
import com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.model.NotificationSettingDataContract

import io.reactivex.disposables.CompositeDisposable

import java.util.HashMap

class NotificationSettingViewModel(
    val repository: NotificationSettingDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {
    /**
     * Built lazily, so the conversion only happens the first time this property is read.
     */
    val changeNotificationResult: LiveData<Result<BaseBooleanResponse>> by lazy {
        repository.notificationSettingChangeFetchResult.toLiveData(compositeDisposable)
    }

    val getNotificatonResult: LiveData<Result<NotificationSettingsResponse>> by lazy {
        repository.notificationSettingStatusFetchResult.toLiveData(compositeDisposable)
    }
    /**
     * Only starts the request; the outcome arrives through changeNotificationResult.
     */
    fun getNotificationChange(
        body: HashMap<String, String>
    ) {
        repository.getChangeNotifications(body)
    }

    /**
     * The outcome arrives through getNotificatonResult.
     */
    fun getNotification(){
        repository.getNotificationSettings()
    }
    override fun onCleared() {
        super.onCleared()
        // Runs once the owning screen's view model store is cleared, which releases the component
        // and then the subscriptions held in compositeDisposable.
        ComponentManager.destroyChangeNotificationSettingComponent()
        compositeDisposable.clear()
    }
}

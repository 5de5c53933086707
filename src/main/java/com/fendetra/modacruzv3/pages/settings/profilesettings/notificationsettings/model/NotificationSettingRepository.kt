/*
 * Runs the notification settings requests and turns each into a stream of loading, success or
 * failure results. Each call first pushes a loading state onto its subject, then subscribes to the
 * remote Single and pushes either the response or, through handleError, the error. Subscriptions
 * are added to the shared CompositeDisposable, so clearing it stops requests still in flight.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.notificationsettings.NotificationSettingsResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.HashMap
import timber.log.Timber

class NotificationSettingRepository (
    private val remote: NotificationSettingDataContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : NotificationSettingDataContract.Repository {

    /**
     * PublishSubject replays nothing, so an observer that subscribes after a call misses its
     * loading and result events.
     */
    override val notificationSettingStatusFetchResult: PublishSubject<Result<NotificationSettingsResponse>> = PublishSubject.create()

    override val notificationSettingChangeFetchResult: PublishSubject<Result<BaseBooleanResponse>> = PublishSubject.create()

    override fun getNotificationSettings() {
        notificationSettingStatusFetchResult.loading(true)
        remote.getNotificationSettings()
            .performOnBackOutOnMain(scheduler)
            .subscribe({ response ->
                notificationSettingStatusFetchResult.success(response)
            }, { error ->
                handleError(notificationSettingStatusFetchResult, error)
            }).addTo(compositeDisposable)
    }

    /**
     * Same flow as getNotificationSettings but for a change; repeated calls each start their own
     * request, and all of them emit on the one change subject.
     */
    override fun getChangeNotifications(body: HashMap<String, String>) {
        notificationSettingChangeFetchResult.loading(true)
        remote.changeNotificationSettings(body)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ response ->
                notificationSettingChangeFetchResult.success(response)
            }, { error ->
                handleError(notificationSettingChangeFetchResult, error)
            }).addTo(compositeDisposable)
    }

    /**
     * Shared by both requests: emits the failure on the given subject, then logs the error
     * message.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}

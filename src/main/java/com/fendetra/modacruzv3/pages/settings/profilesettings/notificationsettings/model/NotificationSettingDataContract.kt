/*
 * Groups the two layers of notification settings data: Remote returns one-shot Singles straight
 * from the services, while Repository runs those calls and reports their state through
 * PublishSubjects that callers observe.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.notificationsettings.NotificationSettingsResponse
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.HashMap

class NotificationSettingDataContract {
    interface Remote {
        fun getNotificationSettings(): Single<NotificationSettingsResponse>
        fun changeNotificationSettings(body: HashMap<String, String>): Single<BaseBooleanResponse>
    }

    interface Repository {
        val notificationSettingStatusFetchResult: PublishSubject<Result<NotificationSettingsResponse>>
        val notificationSettingChangeFetchResult: PublishSubject<Result<BaseBooleanResponse>>
        /**
         * Returns nothing; the outcome arrives only on the matching subject, so observers must
         * subscribe to it before calling.
         */
        fun getNotificationSettings()
        fun getChangeNotifications(body: HashMap<String, String>)
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }
}

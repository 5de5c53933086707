/*
 * Remote data source that forwards each call to a Retrofit service: reading settings goes to
 * ProfileService, changing them goes to AccountSettingsService.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.model

import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.notificationsettings.NotificationSettingsResponse
import com.fendetra.modacruzv3.data.request.AccountSettingsService
import com.fendetra.modacruzv3.data.request.ProfileService
import io.reactivex.Single
import java.util.HashMap

class NotificationSettingRemoData(private val profileService: ProfileService, private val accountSettingsService: AccountSettingsService) : NotificationSettingDataContract.Remote {

    override fun getNotificationSettings(): Single<NotificationSettingsResponse> {
        return profileService.getAlertSettings()
    }

    /**
     * The map is passed through unchanged as the request body; its keys and values are not checked
     * here.
     */
    override fun changeNotificationSettings(body: HashMap<String, String>): Single<BaseBooleanResponse> {
        return accountSettingsService.changeAlertSetting(body)
    }
}

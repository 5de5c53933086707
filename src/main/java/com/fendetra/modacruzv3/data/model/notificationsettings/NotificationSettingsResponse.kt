/*
 * Binds the shared GenericResponse wrapper to NotificationSettingsData, so notification-settings
 * calls get a concrete response type.
 */
package com.fendetra.modacruzv3.data.model.notificationsettings

import com.fendetra.modacruzv3.data.model.GenericResponse
import com.fendetra.modacruzv3.data.model.orderdetail.NotificationSettingsData

class NotificationSettingsResponse : GenericResponse<NotificationSettingsData>()

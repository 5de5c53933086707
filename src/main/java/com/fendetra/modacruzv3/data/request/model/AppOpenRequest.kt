/*
 * Body of the app-open call, carrying the push token and notification status under capitalized
 * JSON keys.
 */
package com.fendetra.modacruzv3.data.request.model

import com.google.gson.annotations.SerializedName

class AppOpenRequest(@SerializedName(value = "FCMToken") var fcmToken: String,
                     @SerializedName(value = "PushNotificationStatus") var pushNotificationStatus: String)

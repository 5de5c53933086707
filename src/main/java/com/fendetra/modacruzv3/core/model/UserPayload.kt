/*
 * Holds token claims that Gson reads from capitalised keys, plus local account state that Gson
 * skips because those fields are transient.
 */
package com.fendetra.modacruzv3.core.model

import com.google.gson.annotations.SerializedName
import com.fendetra.modacruzv3.core.utils.PrefUtil

class UserPayload(
        @SerializedName("Iat") val Iat: Long = 0,
        @SerializedName("Exp") val Exp: Long = 0,
        @SerializedName("Jti") val Jti: String = "",
        @SerializedName("Sub") val userName: String = "",
        @SerializedName("AccountId") val accountId: Int = 0,
        @SerializedName("FingerPrint") val FingerPrint: String = "",
        @Transient var zendeskUniqId: String =
                PrefUtil.getString("zendeskUniqId", ""),
        @Transient var walletAmount: Double = 0.0,
        @Transient var basketCount: Int = 0,
        @Transient var unreadFeedCount: Int = 0,
        @Transient var profilePictureUrl: String =
                "https://static.example/user/no-avatar.jpg",
        @Transient var email: String = ""
)

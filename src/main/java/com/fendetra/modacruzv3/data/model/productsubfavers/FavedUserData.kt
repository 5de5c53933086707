/*
 * Holds one user entry that Gson parses from the Username, ProfilePicture and Deeplink keys, and
 * every field can be null.
 */
package com.fendetra.modacruzv3.data.model.productsubfavers

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FavedUserData(
    @SerializedName("Username") val username: String?,
    @SerializedName("ProfilePicture") val profilePicture: String?,
    @SerializedName("Deeplink") val deeplink: String?
) : Serializable

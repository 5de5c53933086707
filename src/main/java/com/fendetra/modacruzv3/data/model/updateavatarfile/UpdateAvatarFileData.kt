/*
 * Holds the decoded result of an avatar update; Gson fills each nullable field from its
 * capitalized JSON key.
 */
package com.fendetra.modacruzv3.data.model.updateavatarfile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateAvatarFileData(
    @SerializedName("Succeeded")
    val succeeded: Boolean?,
    @SerializedName("CoverPicture")
    val coverPicture: Any?,
    @SerializedName("ProfilePicture")
    val profilePicture: Any?
) : Serializable

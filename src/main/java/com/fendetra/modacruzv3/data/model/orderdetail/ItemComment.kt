/*
 * Holds one comment on an item as Gson reads it from JSON, binding each property to the
 * capitalized key in its annotation. Serializable lets the whole object travel as a single value.
 */
package com.fendetra.modacruzv3.data.model.orderdetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ItemComment(
    @SerializedName("IsUserOnline") val isUserOnline: Boolean,
    @SerializedName("UserId") val userId: Int?,
    @SerializedName("Username") val username: String?,
    @SerializedName("ProfilePictureUrl") val profilePictureUrl: String?,
    @SerializedName("Comment") val comment: String?,
    @SerializedName("CommentId") val commentId: Int?,
    @SerializedName("EnteredDate") val enteredDate: String?,
    @SerializedName("Approved") val approved: Int?,
): Serializable

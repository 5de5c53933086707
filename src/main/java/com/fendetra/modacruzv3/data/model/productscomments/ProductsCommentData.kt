/*
 * Maps one product comment from JSON through Gson, using its capitalized key names.
 */
package com.fendetra.modacruzv3.data.model.productscomments

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The ids and approved are non-null Ints, with approved numeric rather than Boolean; the text
 * fields, the date and the online status may be null.
 */
data class ProductsCommentData(

    @SerializedName("UserId")
    val userId: Int,
    @SerializedName("Username")
    val username: String?,
    @SerializedName("ProfilePictureUrl")
    val profilePictureUrl: String?,
    @SerializedName("Comment")
    val comment: String?,
    @SerializedName("CommentId")
    val commentId: Int,
    @SerializedName("EnteredDate")
    val enteredDate: String?,
    @SerializedName("Approved")
    val approved: Int,
    @SerializedName("IsUserOnline")
    val isUserOnline: Boolean?
) : Serializable

/*
 * Holds one comment record together with the outcome fields of a save request, as Gson maps them
 * from the JSON keys named in each SerializedName annotation; because it is Serializable, an
 * instance can also go through Java object serialization.
 */
package com.fendetra.modacruzv3.data.model.savecomment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable, so a key missing from the JSON leaves null rather than failing;
 * properties typed Any? get whatever Gson builds for that JSON value, such as a map, list, string
 * or number, and the `data` property reads the WalletData key.
 */
data class SaveCommentData(
    @SerializedName("WalletData")
    val `data`: Any?,
    @SerializedName("UserProfilePicture")
    val userProfilePicture: String?,
    @SerializedName("Comment")
    val comment: String?,
    @SerializedName("CommentId")
    val commentId: Int?,
    @SerializedName("Username")
    val username: String?,
    @SerializedName("SiteUrl")
    val siteUrl: String?,
    @SerializedName("ItemId")
    val itemId: Int?,
    @SerializedName("UserId")
    val userId: Int?,
    @SerializedName("CommentDate")
    val commentDate: String?,
    @SerializedName("Approved")
    val approved: Boolean?,
    @SerializedName("CommentedProductSold")
    val commentedProductSold: Boolean?,
    @SerializedName("CatchedWord")
    val catchedWord: Any?,
    @SerializedName("HasMention")
    val hasMention: Boolean?,
    @SerializedName("TotalRowCount")
    val totalRowCount: Int?,
    @SerializedName("IpAdress")
    val ipAddress: Any?,
    @SerializedName("ProductName")
    val productName: Any?,
    @SerializedName("IsDeleted")
    val isDeleted: Boolean?,
    @SerializedName("UpdatedBy")
    val updatedBy: Int?,
    @SerializedName("UpdatedDate")
    val updatedDate: Any?,
    @SerializedName("ReturnUrl")
    val returnUrl: Any?,
    @SerializedName("Succeeded")
    val succeeded: Boolean?,
    @SerializedName("Exception")
    val exception: Any?,
    @SerializedName("ValidationMessages")
    val validationMessages: List<Any?>?,
    @SerializedName("GotoHomepage")
    val gotoHomepage: Boolean?,
    @SerializedName("HasValidationMessages")
    val hasValidationMessages: Boolean?
) : Serializable

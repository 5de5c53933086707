/*
 * Carries the outcome of saving a user's size and brand choices, as a message and a success flag.
 */
package com.fendetra.modacruzv3.data.model.usersizebrands

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Both fields are nullable, so a JSON key that is absent stays null.
 */
data class SaveUserSizeBrandsData(
    @SerializedName("Message")
    val message: String?,
    @SerializedName("IsSuccess")
    val isSuccess: Boolean?
) : Serializable

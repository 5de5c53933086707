/*
 * Maps one suggested user from JSON: name, image, product count and id.
 */
package com.fendetra.modacruzv3.data.model.searchsuggest

import com.google.gson.annotations.SerializedName

/**
 * Unlike the keyword record, its numeric fields default to null, not 0.
 */
data class SuggestUserDTO(
    @SerializedName("Image")
    val image: String? = null,
    @SerializedName("ProductCount")
    val productCount: Int? = null,
    @SerializedName("User")
    val user: String? = null,
    @SerializedName("UserId")
    val userId: Int? = null
)

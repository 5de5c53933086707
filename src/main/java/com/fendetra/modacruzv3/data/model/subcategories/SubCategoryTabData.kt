/*
 * Holds one subcategory tab entry that Gson parses from JSON.
 */
package com.fendetra.modacruzv3.data.model.subcategories

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable, so a missing JSON key leaves null; Serializable permits Java
 * serialization.
 */
data class SubCategoryTabData(
    @SerializedName("Id") var id: Int?,
    @SerializedName("Value") var value: Int?,
    @SerializedName("Title") var title: String?,
    @SerializedName("DeepLink") val deepLink: String?,
    @SerializedName("ImagePath") val imagePath: String?
) : Serializable

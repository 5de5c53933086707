/*
 * Holds one tab parsed by Gson from capitalized JSON keys such as Title and TabId, with every
 * field nullable.
 */
package com.fendetra.modacruzv3.data.model.tablist

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only url and tabId are var, so they can be reassigned after parsing while the other fields stay
 * fixed.
 */
data class Tab(

        @SerializedName("Title") val title: String?,
        @SerializedName("Type") val type: String?,
        @SerializedName("Filter") val filter: String?,
        @SerializedName("Url") var url: String?,
        @SerializedName("TabId") var tabId: Int?,
        @SerializedName("DeepLink") val deepLink: String?,
        @SerializedName("ActiveTab") val isActiveTab: Boolean?

) : Serializable

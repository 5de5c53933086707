/*
 * Gson-mapped node of a recursive category tree; each node holds a title, a tag and optional child
 * nodes of its own type.
 */
package com.fendetra.modacruzv3.data.model.zendesktickets

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SubZendeskData(
    @SerializedName("Title") val title: String?,
    @SerializedName("Tag") val tag: String?,
    @SerializedName("SubCategories") val subCategories: List<SubZendeskData>?
) : Serializable

/*
 * Top-level category entry with the same JSON shape as SubZendeskData; its children are
 * SubZendeskData nodes, and every field is nullable when the key is absent.
 */
package com.fendetra.modacruzv3.data.model.zendesktickets

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ZendeskTicketsData(
    @SerializedName("Title") val title: String?,
    @SerializedName("Tag") val tag: String?,
    @SerializedName("SubCategories") val subCategories: List<SubZendeskData>?
) : Serializable

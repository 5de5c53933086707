/*
 * Pairs a ViewType string with its list of Item entries. Both come from matching JSON keys and
 * both are nullable.
 */
package com.fendetra.modacruzv3.data.model.discover

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DiscoverAllData(
    @SerializedName("ViewType")val viewType: String?,
    @SerializedName("Items")val items: List<Item>?
) : Serializable

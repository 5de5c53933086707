/*
 * Wraps the tabs from the JSON key "tabList"; the whole list may be null.
 */
package com.fendetra.modacruzv3.data.model.tablist

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TabListData(

	@SerializedName("tabList") val tabList: List<Tab>?

) : Serializable

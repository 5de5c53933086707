package com.fendetra.modacruzv3.obsalio.events

import com.google.gson.annotations.SerializedName
import com.obsalio.events.ObsalioEventSearch

/**
 * Search event for categories; a null resultCount throws at construction because of the !! on it.
 */
class CategorySearchEvent(
    query: String,
    resultCount: Int?
) : ObsalioEventSearch(query, resultCount!!) {

    companion object {
        /**
         * The category search is reported under this code, not the default search code.
         */
        private var EVENT_CODE = "lru"
    }

    @SerializedName("ea")
    private var categoryName: String? = null

    @SerializedName("eb")
    private var categoryId: String? = null

    override fun eventCode(): String {
        return EVENT_CODE
    }

    fun setCategoryName(categoryName: String) {
        this.categoryName = categoryName
    }

    fun setCategoryId(categoryId: String) {
        this.categoryId = categoryId
    }
}
/*
ea: [Category Information]  Name of the category.
string/int

eb: [Category Information]  Unique id of the category.
string/int

 */

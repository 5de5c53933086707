package com.fendetra.modacruzv3.obsalio.events

import com.google.gson.annotations.SerializedName
import com.obsalio.events.ObsalioEventSearch

/**
 * Search event for brands; resultCount is declared nullable, but !! throws NullPointerException on
 * null before the parent constructor runs.
 */
class BrandSearchEvent(
    query: String,
    resultCount: Int?
) : ObsalioEventSearch(query, resultCount!!) {

    companion object {
        /**
         * Overrides the search event code with this brand-specific one.
         */
        private var EVENT_CODE = "zii"
    }

    @SerializedName("eb")
    private var brandName: String? = null

    @SerializedName("ea")
    private var brandId: String? = null

    override fun eventCode(): String {
        return EVENT_CODE
    }

    fun setBrandId(brandId: String) {
        this.brandId = brandId
    }

    fun setBrandName(brandName: String) {
        this.brandName = brandName
    }
}

/*
eb: [Brand Information]  Name of the brand.
string/int

ea: [Brand Information]  Unique id of the brand.
string/int

 */

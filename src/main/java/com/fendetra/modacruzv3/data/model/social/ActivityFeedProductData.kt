/*
 * Gson maps the "Products" and "LoadMore" JSON keys onto one page of feed products.
 */
package com.fendetra.modacruzv3.data.model.social

import com.google.gson.annotations.SerializedName

data class ActivityFeedProductData (

    @SerializedName("Products")
    val products: List<ActivityFeedProduct>,

    @SerializedName("LoadMore")
    val loadMore: Boolean
)

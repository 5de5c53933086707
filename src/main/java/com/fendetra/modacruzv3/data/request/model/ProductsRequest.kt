/*
 * Carries paging, ordering and optional filter values for a product listing.
 */
package com.fendetra.modacruzv3.data.request.model

import java.util.ArrayList

data class ProductsRequest(
    val userNo: Int,
    val IsUserOperation: Boolean,
    val ListingOrderType: Int,
    val ItemType: Int,
    var Offset: Int,
    val PageSize: Int,
    var IsFilterEnable: Boolean = false,
    var Categories: ArrayList<String>? =null,
    var Brands: ArrayList<String>? =null,
    var Prices: ArrayList<String>? =null,
    var Colors: ArrayList<String>? =null,
    var SubCategories: ArrayList<String>? =null,
    var Sizes: ArrayList<String>? =null,
    var status: Int? = null
)

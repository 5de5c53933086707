/*
 * Mutable record of one activity-feed product; every field except productId is nullable.
 */
package com.fendetra.modacruzv3.data.model.social

data class ActivityFeedProduct(
    var productId: Int,
    var productImage: String?,
    var sellPrice: Double?,
    var brandName: String?,
    var subCategoryName: String?,
    var favCount: Int?,

    var discountedSellPrice: Double?
)

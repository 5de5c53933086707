package com.fendetra.modacruzv3.data.model.social

data class ActivityFeedProduct(
    var ProductId: Int,
    var ProductImage: String?,
    var SellPrice: Double?,
    var BrandName: String?,
    var SubCategoryName: String?,
    var FavCount: Int?,

    var DiscountedSellPrice: Double?
)

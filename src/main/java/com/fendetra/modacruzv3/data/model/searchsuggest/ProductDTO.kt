/*
 * Holds one product record as an immutable value with no logic of its own, pairing non-null
 * numeric fields with nullable text fields and optional nested user and discount objects.
 */
package com.fendetra.modacruzv3.data.model.searchsuggest

import com.fendetra.modacruzv3.data.model.products.UserDiscount

/**
 * Because it is a data class, equals, hashCode, toString, copy and componentN are generated from
 * every constructor property in order, so reordering or inserting parameters silently shifts
 * positional destructuring and positional constructor calls; flags such as isHidden are Int while
 * isSold is Boolean.
 */
data class ProductDTO(
    val brandId: Int,
    val brandName: String?,
    val cargoPaidBySeller: Int,
    val categoryId: Int,
    val categoryName: String?,
    val colorId: Int,
    val colorName: String?,
    val comission: Int,
    val commentCount: Int,
    val description: String?,
    val discount: Int,
    val enteredDate: String?,
    val errorReason: Int,
    val favCount: Int,
    val id: Int,
    val images: String?,
    val isHidden: Int,
    val isLocked: Int,
    val isPromoted: Int,
    val isSold: Boolean,
    val isTagged: Int,
    val modifiedDate: String?,
    val originalPrice: Int,
    val originalStockCode: String?,
    val rejectReason: Int,
    val rootCategory: Int,
    val score: Int,
    val scoreA: Int,
    val scoreB: Int,
    val scoreC: Int,
    val scoreD: Int,
    val scoreDefault: Int,
    val scoreE: Int,
    val scoreEditorsChoice: Int,
    val scoreFeatured: Int,
    val segment: String?,
    val sellPrice: Int,
    val sellPriceType: String?,
    val size: String?,
    val sizeId: Int,
    val sizeName: String?,
    val slug: String?,
    val source: String?,
    val status: Int,
    val subCategoryId: Int,
    val subCategoryName: String?,
    val title: String?,
    val user: UserDTO?,
    val userDiscount: UserDiscount?,
    val userId: Int,
    val viewCount: Int
)

/*
 * Carries the discount button's lock flag, a product-count flag and a message, each Gson-mapped
 * and nullable inside UserDiscount.
 */
package com.fendetra.modacruzv3.data.model.myprofile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserDiscountButton(
    @SerializedName("IsLockDiscountButton") val isLockDiscountButton: Boolean?,
    @SerializedName("IsUnValidProductCount") val isUnValidProductCount: Boolean?,
    @SerializedName("Message") val message: String?
) : Serializable

/*
 * Carries the discount button's lock and product-count flags plus a message of any JSON type,
 * filled by Gson from the annotated keys.
 */
package com.fendetra.modacruzv3.data.model.userprofile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserDiscountButton(
    @SerializedName("IsLockDiscountButton")
    val isLockDiscountButton: Boolean?,
    @SerializedName("IsUnValidProductCount")
    val isUnValidProductCount: Boolean?,
    @SerializedName("Message")
    val message: Any? // We can assing null value.
) : Serializable

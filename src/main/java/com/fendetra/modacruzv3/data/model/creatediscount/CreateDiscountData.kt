/*
 * Reads Success, Amount and Message from matching JSON keys. All are nullable, so a missing key
 * reads as null instead of failing.
 */
package com.fendetra.modacruzv3.data.model.creatediscount

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CreateDiscountData(
    @SerializedName("Success")val Success: Boolean?,
    @SerializedName("Amount")val Amount: Int?,
    @SerializedName("Message")val message: String?
): Serializable

/*
 * Holds the IsActiveDiscount flag. Its Kotlin type is non-null, with no default value.
 */
package com.fendetra.modacruzv3.data.model.discount

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Data(@SerializedName("IsActiveDiscount")val IsActiveDiscount: Boolean): Serializable

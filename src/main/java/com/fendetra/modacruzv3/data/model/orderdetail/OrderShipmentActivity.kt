/*
 * Describes one shipment activity entry: who acted, their picture, a description, and the creation
 * date kept as the raw JSON string.
 */
package com.fendetra.modacruzv3.data.model.orderdetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderShipmentActivity(
    @SerializedName("UserName") val userName: String?,
    @SerializedName("ProfilePicture") val profilePicture: String?,
    @SerializedName("Description") val description: String?,
    @SerializedName("CreatedDate") val createdDate: String?,
    ): Serializable

/*
 * Gson body pairing a numeric product id with a string chat room id.
 */
package com.fendetra.modacruzv3.data.request.model.offer

import com.google.gson.annotations.SerializedName

data class GetProductChatroomDetailRequest(

@SerializedName("ProductId")
val productId: Int,
@SerializedName("ChatRoomId")
val chatRoomId: String
)

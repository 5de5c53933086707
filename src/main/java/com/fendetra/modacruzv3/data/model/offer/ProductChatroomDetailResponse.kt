/*
 * Wraps ProductChatroomDetailData in an envelope with a success flag and validation messages.
 */
package com.fendetra.modacruzv3.data.model.offer

import com.google.gson.annotations.SerializedName
import com.fendetra.modacruzv3.core.model.ValidationMessage

/**
 * Defaults apply only when the constructor runs; otherwise absent messages stay null.
 */
class ProductChatroomDetailResponse (
    @SerializedName("data")
    val data: ProductChatroomDetailData,
    @SerializedName("succeeded")
    val succeeded: Boolean = false,
    @SerializedName("validationMessages")
    val validationMessages: List<ValidationMessage>? = listOf()
)

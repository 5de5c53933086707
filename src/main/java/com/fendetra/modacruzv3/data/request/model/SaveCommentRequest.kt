/*
 * Pairs a numeric item id with comment text to save.
 */
package com.fendetra.modacruzv3.data.request.model

data class SaveCommentRequest(
    val ItemId:Int,
    val Comment:String
)

/*
 * Request body that carries the text of a post in PostBody.
 */
package com.fendetra.modacruzv3.data.request.model.social

data class SendPostRequest(
    val PostBody : String
)

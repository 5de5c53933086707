/*
 * Holds a page and a user id, both as strings, in one immutable value.
 */
package com.fendetra.modacruzv3.data.request.model

data class ProfileDetailReviewRequest (
    val page: String,
    val userId: String
)

/*
 * Holds paging parameters; every field, even offset and page size, is a String.
 */
package com.fendetra.modacruzv3.data.request.model

data class UsersByPagingRequest(
    val ForFollower: String,
    val ForFollowing: String,
    val Offset: String,
    val PageSize: String,
    val UserNo: String
)

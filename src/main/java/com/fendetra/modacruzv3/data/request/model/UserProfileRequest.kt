/*
 * Pairs a user id with a username, both held as strings.
 */
package com.fendetra.modacruzv3.data.request.model

data class UserProfileRequest(
    val UserId : String,
    val Username: String
)

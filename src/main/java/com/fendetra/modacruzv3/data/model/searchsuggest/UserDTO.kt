/*
 * A plain user record without SerializedName annotations, so Gson expects JSON keys matching
 * property names.
 */
package com.fendetra.modacruzv3.data.model.searchsuggest

data class UserDTO(
    val id: Int = 0,
    val profilePicture: String? = null,
    val username: String? = null
)

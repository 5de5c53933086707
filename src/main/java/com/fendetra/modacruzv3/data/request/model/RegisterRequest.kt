/*
 * Holds the string fields for one registration, with two optional Facebook fields.
 */
package com.fendetra.modacruzv3.data.request.model

data class RegisterRequest (
    val register_username: String,
    val register_email: String,
    val register_password: String,
    val register_name: String,
    val register_FacebookAccessToken: String? = null,
    val register_FacebookId: String? = null,
    val Source: String
)

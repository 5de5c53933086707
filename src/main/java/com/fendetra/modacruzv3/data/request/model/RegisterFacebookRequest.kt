/*
 * Bundles a username, access token, Facebook id and platform string into one value.
 */
package com.fendetra.modacruzv3.data.request.model

data class RegisterFacebookRequest (
    val Username: String,
    val AccessToken: String,
    val FacebookId: String,
    val platform: String
)

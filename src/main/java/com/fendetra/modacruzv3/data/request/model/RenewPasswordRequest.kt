/*
 * Carries a code and the new password, supplied twice.
 */
package com.fendetra.modacruzv3.data.request.model

data class RenewPasswordRequest(
    val code:String,
    val newPassword:String,
    val newPasswordAgain:String

)

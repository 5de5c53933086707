/*
 * Pairs the old and new password in one immutable request value.
 */
package com.fendetra.modacruzv3.data.request.model

data class ChangeUserPasswordRequest(
        val oldPassword: String,
        val newPassword: String)

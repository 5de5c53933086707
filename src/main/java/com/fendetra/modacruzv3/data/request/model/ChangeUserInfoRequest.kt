/*
 * Pairs a new email and a new name into one request value.
 */
package com.fendetra.modacruzv3.data.request.model

data class ChangeUserInfoRequest(
        val newEmail: String,
        val newName: String)

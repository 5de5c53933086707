/*
 * Holds phone and email validation state for a user.
 */
package com.fendetra.modacruzv3.data.model.uservalidation

/**
 * With no SerializedName annotations, JSON keys must match these property names exactly.
 */
data class ValidationData(
    val phoneNumber: String?,
    val phoneValidated: Boolean,
    val phoneValidationDate: String?,
    val emailValidated: Boolean
)

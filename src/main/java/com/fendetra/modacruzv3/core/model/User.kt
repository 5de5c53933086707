/*
 * Holds a login response: nullable LoginData, success flag, exception and validation messages.
 */
package com.fendetra.modacruzv3.core.model

data class User (
    var data: LoginData?,
    var succeeded: Boolean?,
    var exception: Exception?,
    var validationMessages: List<ValidationMessage>?,
    var hasValidationMessages: Boolean?
)
{}

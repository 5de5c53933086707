/*
 * Fixes the validation envelope's payload type to ValidationData.
 */
package com.fendetra.modacruzv3.data.model.uservalidation

/**
 * Subclassing pins T, so the payload type can be read from the superclass signature.
 */
class ValidationResponse : ValidationGenericResponse<ValidationData>()

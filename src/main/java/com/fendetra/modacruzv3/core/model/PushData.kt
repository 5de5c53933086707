/*
 * Wraps a single nullable, mutable push string value.
 */
package com.fendetra.modacruzv3.core.model

data class PushData(
    var push: String?
)

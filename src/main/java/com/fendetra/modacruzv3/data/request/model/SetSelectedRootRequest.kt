/*
 * Wraps one integer root value, declared var so it can be reassigned after construction.
 */
package com.fendetra.modacruzv3.data.request.model

data class SetSelectedRootRequest(
    var root: Int
)

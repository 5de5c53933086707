/*
 * Wraps a single mutable text value for a cargo material list entry.
 */
package com.fendetra.modacruzv3.data.request.model

data class CargoMaterialListModel(
    var text: String
)

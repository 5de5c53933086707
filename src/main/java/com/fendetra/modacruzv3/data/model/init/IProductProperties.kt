/*
 * Contract for types that expose a nullable item text and value.
 */
package com.fendetra.modacruzv3.data.model.init

interface IProductProperties {
    val itemText: String?
    val itemValue: String?
}

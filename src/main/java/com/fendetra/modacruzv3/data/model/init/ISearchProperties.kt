/*
 * Contract for types that expose a single nullable item text.
 */
package com.fendetra.modacruzv3.data.model.init

interface ISearchProperties{
    val itemText: String?
}

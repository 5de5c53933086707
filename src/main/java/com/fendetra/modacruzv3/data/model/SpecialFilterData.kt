/*
 * Holds one filter option; isSelected and isSpecialSelection are var, so selection state changes
 * in place.
 */
package com.fendetra.modacruzv3.data.model

class SpecialFilterData(val id: Int?, val text: String? , val value: String? , var isSelected :Boolean =false , var isSpecialSelection :Boolean = false)

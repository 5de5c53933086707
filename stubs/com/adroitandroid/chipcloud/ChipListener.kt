// Stand-in for ChipCloud's ChipListener (com.adroitandroid.chipcloud, served by no registry here): told the index
// of a chip that a tap selected or deselected.
package com.adroitandroid.chipcloud

interface ChipListener {
    fun chipSelected(index: Int)
    fun chipDeselected(index: Int)
}

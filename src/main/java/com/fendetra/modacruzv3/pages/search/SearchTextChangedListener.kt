/*
 * Declares two callbacks, one for text changes and one for key events.
 */
package com.fendetra.modacruzv3.pages.search

interface SearchTextChangedListener {
    fun textChanged()
    fun onKeyListener()
}

// Stand-in for Autocomplete's AutocompleteCallback (com.otaliastudios.autocomplete, served by no registry here):
// told when a popup item is clicked (true: the click was handled and the popup closes) and when the popup shows
// or hides.
package com.otaliastudios.autocomplete

import android.text.Editable

interface AutocompleteCallback<T> {
    fun onPopupItemClicked(editable: Editable, item: T): Boolean
    fun onPopupVisibilityChanged(shown: Boolean)
}

// Stand-in for Autocomplete's AutocompletePolicy (com.otaliastudios.autocomplete, served by no registry here): when
// the text being typed should open the popup, and what its query is.
package com.otaliastudios.autocomplete

import android.text.Spannable

interface AutocompletePolicy {
    /** The query at the cursor, or null when the popup should not show. */
    fun getQuery(text: Spannable, cursor: Int): CharSequence?
}

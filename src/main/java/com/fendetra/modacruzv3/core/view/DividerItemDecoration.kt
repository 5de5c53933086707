package com.fendetra.modacruzv3.core.view

import android.content.Context

/**
 * The list divider of the support library, drawn with the theme's list divider.
 */
class DividerItemDecoration(context: Context, orientation: Int = VERTICAL) :
    androidx.recyclerview.widget.DividerItemDecoration(context, orientation) {

    /**
     * Repeated here so callers can name an orientation without importing the library's class.
     */
    companion object {
        const val HORIZONTAL = androidx.recyclerview.widget.DividerItemDecoration.HORIZONTAL
        const val VERTICAL = androidx.recyclerview.widget.DividerItemDecoration.VERTICAL
    }
}

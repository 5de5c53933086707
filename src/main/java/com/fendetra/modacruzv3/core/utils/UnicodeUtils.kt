/*
 * Supplies two lira currency labels, a symbol and a text abbreviation, each chosen by SDK level on
 * every read.
 */
package com.fendetra.modacruzv3.core.utils

import android.os.Build

object UnicodeUtils {
    val turkishLira: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) "₺" else "₺"

    val turkishLiraSign: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            "TL"
        } else {
            "TL"
        }
}

/*
 * Input filter that removes every whitespace character from typed or pasted text, so pasting "pa
 * ss" inserts "pass".
 */
package com.fendetra.modacruzv3.pages.register

import android.text.InputFilter
import android.text.Spanned

object PasswordInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ) = source!!.toString().filterNot { symbol -> symbol.isWhitespace() }
}

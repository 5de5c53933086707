package com.fendetra.modacruzv3.core.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps the field's text in the mask's shape: each '#' takes one typed character, every other
 * mask character is put in by the watcher. It watches the field from creation on.
 */
class MaskedWatcher(private val editText: EditText, private val mask: String) : TextWatcher {

    private var acceptOnlyNumbers = true
    private var isUpdating = false

    init {
        editText.addTextChangedListener(this)
    }

    fun setAcceptOnlyNumbers(acceptOnlyNumbers: Boolean) {
        this.acceptOnlyNumbers = acceptOnlyNumbers
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // setText below fires this method again. The flag stops that second pass from re-masking
        // and recursing.
        if (isUpdating || s == null) return
        val formatted = applyMask(s.toString())
        if (formatted != s.toString()) {
            isUpdating = true
            editText.setText(formatted)
            // The cursor goes to the end, so editing in the middle jumps it there.
            editText.setSelection(formatted.length)
            isUpdating = false
        }
    }

    /**
     * The typed characters, without the mask's own, placed into the mask's slots; characters
     * beyond the last slot are dropped.
     */
    fun applyMask(text: String): String {
        // Mask literals are stripped from the input, so a typed '-' is dropped when '-' is in the
        // mask, even when non-digits are accepted.
        val literals = mask.filter { it != MASK_CHAR }.toSet()
        val input = text.filter { it !in literals && (!acceptOnlyNumbers || it.isDigit()) }
        val result = StringBuilder()
        var i = 0
        for (m in mask) {
            // Stopping here puts a literal in only once a typed character follows it. With
            // "###-##", "123" stays "123" and "12345" becomes "123-45".
            if (i >= input.length) break
            if (m == MASK_CHAR) {
                result.append(input[i])
                i++
            } else {
                result.append(m)
            }
        }
        return result.toString()
    }

    companion object {
        private const val MASK_CHAR = '#'
    }
}

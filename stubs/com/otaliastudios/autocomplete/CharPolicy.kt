// Stand-in for Autocomplete's CharPolicy (com.otaliastudios.autocomplete, served by no registry here): the popup
// shows while the word at the cursor starts with a trigger character (e.g. '@'); the query is what follows it.
package com.otaliastudios.autocomplete

import android.text.Selection
import android.text.Spannable

class CharPolicy(internal val trigger: Char) : AutocompletePolicy {

    override fun getQuery(text: Spannable, cursor: Int): CharSequence? {
        val range = rangeAt(text, cursor, trigger) ?: return null
        return text.subSequence(range[0], range[1])
    }

    /** Marks a text with its policy's trigger character; it spans the whole text and grows with it. */
    internal class TriggerSpan(val trigger: Char)

    /** Remembers this policy's trigger on [text], for getQueryRange. */
    internal fun attachTo(text: Spannable) {
        text.getSpans(0, text.length, TriggerSpan::class.java).forEach { text.removeSpan(it) }
        text.setSpan(TriggerSpan(trigger), 0, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }

    companion object {

        /**
         * The range [start, end) of the query being typed in [text]: from just after its trigger character to the
         * cursor; null when the cursor is not in such a word.
         */
        @JvmStatic
        fun getQueryRange(text: Spannable): IntArray? {
            val cursor = Selection.getSelectionEnd(text).let { if (it < 0) text.length else it }
            val span = text.getSpans(0, text.length, TriggerSpan::class.java).firstOrNull() ?: return null
            return rangeAt(text, cursor, span.trigger)
        }

        private fun rangeAt(text: CharSequence, cursor: Int, trigger: Char): IntArray? {
            if (cursor < 0 || cursor > text.length) return null
            var i = cursor - 1
            while (i >= 0) {
                val c = text[i]
                if (c == trigger) {
                    // The trigger starts a word: at the beginning of the text or after a space.
                    return if (i == 0 || Character.isWhitespace(text[i - 1])) intArrayOf(i + 1, cursor) else null
                }
                if (Character.isWhitespace(c)) return null
                i--
            }
            return null
        }
    }
}

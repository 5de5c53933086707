package com.fendetra.modacruzv3.core.view

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A clickable span drawn without an underline; a tap goes to the listener, and the hosting
 * ClickPreventableTextView skips its own click for that tap.
 */
class NonUnderlinedClickableSpan(private val listener: OnTextClickListener) : ClickableSpan() {

    interface OnTextClickListener {
        fun onClick()
    }

    override fun onClick(widget: View) {
        // The host is marked first so its own click for this tap is skipped; in any other view
        // only the listener runs.
        if (widget is ClickPreventableTextView) {
            widget.preventNextClick()
        }
        listener.onClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        // super applies the link colour and underline; only the underline is turned off after it.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}

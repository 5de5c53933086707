package com.fendetra.modacruzv3.core.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose own click is skipped once when a clickable span inside it took the tap.
 */
class ClickPreventableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Set by a span's click and cleared by the next performClick, so exactly one click is
     * swallowed and later taps reach the listener again.
     */
    private var preventClick = false

    fun preventNextClick() {
        preventClick = true
    }

    override fun performClick(): Boolean {
        if (preventClick) {
            preventClick = false
            return false
        }
        return super.performClick()
    }
}

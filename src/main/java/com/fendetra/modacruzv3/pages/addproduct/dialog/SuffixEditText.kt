package com.fendetra.modacruzv3.pages.addproduct.dialog

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The price fields' text box: shows a unit (the suffix, e.g. "TL") right after the typed text,
 * without making it part of the text.
 */
class SuffixEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var suffix: String = ""

    fun setSuffix(suffix: String) {
        this.suffix = suffix
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn for empty text, so the hint never gets a suffix.
        if (suffix.isEmpty() || text.isNullOrEmpty()) return
        paint.color = currentTextColor
        // Starts after the typed text's width; e.g. padding 16px and text 40px wide place the
        // suffix at x=56. This holds for one left-aligned line.
        val x = compoundPaddingLeft + paint.measureText(text.toString())
        canvas.drawText(suffix, x, baseline.toFloat(), paint)
    }
}

// Stand-in for ChipCloud's Chip (com.adroitandroid.chipcloud, served by no registry here): a rounded label that a
// tap toggles between selected and not; its look follows the state.
package com.adroitandroid.chipcloud

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class Chip internal constructor(context: Context, label: String, internal val index: Int) : AppCompatTextView(context) {

    internal var selectedState = false
        private set

    private val background = GradientDrawable().apply {
        cornerRadius = dp(16f).toFloat()
    }

    init {
        text = label
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setPadding(dp(12f), dp(6f), dp(12f), dp(6f))
        setBackground(background)
        isClickable = true
        showState()
    }

    internal fun select() {
        selectedState = true
        showState()
    }

    /** Shows the chip as not selected (the listener is not told). */
    fun deselect() {
        selectedState = false
        showState()
    }

    private fun showState() {
        background.setColor(if (selectedState) SELECTED_COLOR else UNSELECTED_COLOR)
        setTextColor(if (selectedState) Color.WHITE else Color.parseColor("#333333"))
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    private companion object {
        val SELECTED_COLOR = Color.parseColor("#3F51B5")
        val UNSELECTED_COLOR = Color.parseColor("#E0E0E0")
    }
}

/*
 * Compound view that inflates its own layout into this RelativeLayout and styles itself as an
 * add-discount button with an active or passive look. The constructor inflates and then calls
 * draw(). setActive stores the new state and redraws, so the field and the visible style change
 * together.
 */
package com.fendetra.modacruzv3.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.fendetra.modacruzv3.R
import kotlinx.android.synthetic.main.view_discount_button.view.*

class DiscountButton : RelativeLayout {

    private val conttext: Context
    private val attrs: AttributeSet



    constructor(conttext: Context, attrs: AttributeSet) : super(conttext, attrs) {
        this.conttext = conttext
        this.attrs = attrs


        val inflater = this.conttext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflation must come before draw(), because title_discount is looked up among the
        // inflated children.
        inflater.inflate(R.layout.view_discount_button, this)
        this.draw()
    }

    // Kotlin runs property initializers before a secondary constructor body, so this is already
    // true when the constructor calls draw().
    private var isActive = true

    // Both branches set the same label; only the background and the text color differ between
    // states.
    private fun draw() {
        if (isActive) {
            setBackgroundResource(R.drawable.bg_discount_active)
            title_discount!!.text = resources.getString(R.string.add_discount)
            title_discount!!.setTextColor(resources.getColor(R.color.FendetraPinkButtonColor))

        } else {
            setBackgroundResource(R.drawable.bg_discount_passive)
            title_discount!!.text = resources.getString(R.string.add_discount)
            title_discount!!.setTextColor(resources.getColor(R.color.color_discount_button))
        }
    }

    fun setActive(b: Boolean) {
        this.isActive = b
        this.draw()
    }
}

package com.fendetra.modacruzv3.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * A rating bar of stars that also takes whole-number ratings.
 */
class FlexibleRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.ratingBarStyle
) : AppCompatRatingBar(context, attrs, defStyleAttr) {

    /**
     * An Int overload that passes the value on as a Float, so 4 is set as 4.0.
     */
    fun setRating(rating: Int) {
        setRating(rating.toFloat())
    }
}

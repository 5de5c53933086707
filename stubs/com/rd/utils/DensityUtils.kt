// Stand-in for PageIndicatorView's com.rd.utils.DensityUtils (served by no registry here): dp to pixels with the
// screen's density.
package com.rd.utils

import android.content.res.Resources
import android.util.TypedValue

object DensityUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()
}

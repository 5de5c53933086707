/*
 * Loads a drawable resource and tints it with one solid color through a color filter, returning
 * null when the context is null or the resource can't be loaded.
 */
package com.fendetra.modacruzv3.core.utils

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

object DrawableUtils {
    fun getTintDrawable(context: Context?, @DrawableRes drawableResId: Int, @ColorInt color: Int): Drawable? {
        context?.let {
            val drawable = AppCompatResources.getDrawable(it, drawableResId)
            drawable?.let { dr ->
                val wrappedDrawable = DrawableCompat.wrap(dr)
                // SRC_IN keeps the drawable's alpha shape but replaces all its colors with the
                // given one.
                wrappedDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                return wrappedDrawable
            }
        }
        return null
    }
}

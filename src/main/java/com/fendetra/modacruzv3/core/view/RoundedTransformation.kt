/*
 * Picasso hands transform the loaded bitmap. A paint whose shader samples that bitmap draws one
 * rounded rectangle onto a new bitmap of the same size, and key names the result in Picasso's
 * cache.
 */
package com.fendetra.modacruzv3.core.view

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Rounds the image's corners with the given radius (pixels), inset by margin pixels.
 */
class RoundedTransformation(private val radius: Int, private val margin: Int) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        // ARGB_8888 keeps an alpha channel, so the cut-off corners and the margin stay
        // transparent.
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        // Example: a 200×100 source with margin 4 is drawn from (4,4) to (196,96), and everything
        // outside that rectangle stays transparent.
        canvas.drawRoundRect(
            RectF(margin.toFloat(), margin.toFloat(), (source.width - margin).toFloat(), (source.height - margin).toFloat()),
            radius.toFloat(), radius.toFloat(), paint
        )
        // Picasso expects a transformation that returns a new bitmap to recycle the source.
        if (source != output) {
            source.recycle()
        }
        return output
    }

    /**
     * Both values are part of the key, so images rounded differently are cached apart.
     */
    override fun key(): String = "rounded(radius=$radius, margin=$margin)"
}

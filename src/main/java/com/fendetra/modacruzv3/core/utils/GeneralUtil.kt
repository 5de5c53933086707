/*
 * Builds small app-wide helpers: a themed divider Paint, a whole-number DecimalFormat, and the
 * app's signing-certificate hash, which is read from the package manager, digested and
 * Base64-encoded.
 */
package com.fendetra.modacruzv3.core.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PackageManager.NameNotFoundException
import android.graphics.Paint
import android.util.Base64
import android.util.Log
import androidx.core.content.ContextCompat
import com.fendetra.modacruzv3.R
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat

object GeneralUtil {

    /**
     * Each call returns a new Paint with a 2-pixel stroke, and anti-aliasing smooths the drawn
     * line.
     */
    fun getDividerPaint(context: Context) =
            Paint().apply {
                strokeWidth = 2f
                color = ContextCompat.getColor(context, R.color.HeaderUnderline)
                isAntiAlias = true
            }

    fun getDecimalFormat() =
            DecimalFormat().apply {
                // Uses the default locale's pattern and HALF_EVEN rounding, so 2.5 formats as "2"
                // and 3.5 as "4".
                maximumFractionDigits = 0
            }

    /**
     * Hashes each signing certificate with SHA, and only the last certificate's hash is kept when
     * there are several; null comes back if there are none or if any exception is caught.
     */
    fun getKeyHash(context: Activity): String? {
        var keyhash: String? = null
        try {
            val info = context.packageManager.getPackageInfo(context.applicationContext.packageName, PackageManager.GET_SIGNATURES)
            Log.e("Package Name=", context.applicationContext.packageName)
            for (signature in info.signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                keyhash = String(Base64.encode(md.digest(), 0))
                Log.e("Key Hash=", keyhash)
            }
        } catch (e: NameNotFoundException) {
            Log.e("Name not found", e.toString())
        } catch (e: NoSuchAlgorithmException) {
            Log.e("No such an algorithm", e.toString())
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
        }
        return keyhash
    }
}

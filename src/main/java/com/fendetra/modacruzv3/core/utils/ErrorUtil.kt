/*
 * Sends each reported error to Timber's error log; nothing is shown to the user.
 */
package com.fendetra.modacruzv3.core.utils

import android.content.Context
import timber.log.Timber

object ErrorUtil {
    fun proceed(context: Context, error: Throwable) {
        Timber.e(error)
    }
}

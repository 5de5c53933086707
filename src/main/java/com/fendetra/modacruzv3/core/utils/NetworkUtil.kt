/*
 * Reports whether the active network is connected; a null context, no ConnectivityManager or no
 * active network gives false.
 */
package com.fendetra.modacruzv3.core.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {

    @Suppress("DEPRECATION")
    fun hasInternetConnection(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val info = manager.activeNetworkInfo
        return info != null && info.isConnected
    }
}

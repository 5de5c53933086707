/*
 * Fills an Anko alert builder for the splash screen's update prompt. The positive button opens the
 * link from a string resource as a VIEW intent. The negative button dismisses the activity's
 * dialog and finishes the activity.
 */
package com.fendetra.modacruzv3.pages.splash

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.fendetra.modacruzv3.R
import org.jetbrains.anko.AlertBuilder

internal class ForceUpdateDialogLambda(private val activity: SplashActivity) : (AlertBuilder<out DialogInterface>) -> Unit {

    override fun invoke(alertDialogBuilder: AlertBuilder<out DialogInterface>) {

        alertDialogBuilder.title = activity.getString(R.string.app_updated)

        alertDialogBuilder.positiveButton(activity.getString(R.string.update)) {

            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.g_play_link))))
        }

        alertDialogBuilder.negativeButton(activity.getString(R.string.close_app)) {

            activity.alertDialog?.dismiss()

            activity.finish()
        }
    }
}

package com.fendetra.modacruzv3.obsalio

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.model.PushData
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.splash.SplashActivity
import com.obsalio.ObsalioPushBroadcastReceiver
import com.obsalio.ObsalioPushObject

/**
 * Only the open and dismiss callbacks do anything. Receive, register and button-click events are
 * ignored.
 */
class ObsalioPushReceiver : ObsalioPushBroadcastReceiver() {

    /**
     * Called as soon as the push message arrives on device.
     */
    override fun onPushReceive(context: Context?,
                               bundle: Bundle?,
                               obsalioPushObject: ObsalioPushObject?) {
    }

    /**
     * Called when the user opens the notification; starts the splash screen
     * and stores the push deep link for it.
     */
    override fun onPushOpen(context: Context?,
                            bundle: Bundle?,
                            obsalioPushObject: ObsalioPushObject?) {

        // Without a push object, opening the notification starts nothing.
        if (obsalioPushObject != null) {
            val i = Intent(context, SplashActivity::class.java)
            // setFlags replaces the previous flags rather than adding to them, so only
            // FLAG_ACTIVITY_NEW_TASK is applied. That flag is required because the receiver starts
            // an activity from a non-activity context.
            i.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val DeepLinkURL = obsalioPushObject.deepLink
            // The link is saved before startActivity so that SplashActivity can read it from
            // CoreApp once it starts.
            if (DeepLinkURL != null)
                CoreApp.savePushData(PushData(DeepLinkURL.toString()))
            // This fails with a NullPointerException if the system passes a null context.
            context!!.startActivity(i)
        }

    }

    /**
     * Called when the user's device is registered or
     * (re)registered to receive push messages.
     */
    override fun onPushRegister(context: Context?,
                                gcmSenderId: String?,
                                pushTkoen: String?) {
    }

    /**
     * Called only when the user taps on one of the action buttons
     * on the notification body.
     */
    override fun onPushButtonClicked(context: Context?,
                                     bundle: Bundle?,
                                     obsalioPushObject: ObsalioPushObject?) {
    }

    /**
     * Called only when the user dismisses the notification.
     */
    override fun onPushDismiss(context: Context?,
                               bundle: Bundle?,
                               obsalioPushObject: ObsalioPushObject?) {
        // This is logged through FirebaseLogUtil, so it is dropped if the analytics instance has
        // not been set in this process.
        FirebaseLogUtil.event("obsalio_push_dismis")
    }
}

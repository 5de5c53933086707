/*
 * Logs a failed custom-token Firebase sign-in at debug level, and the exception itself is not
 * logged.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

object FirebaseLoginFailureListener : OnFailureListener {
    override fun onFailure(exception: java.lang.Exception) {
        Log.d("FirebaseUser", "signInWithCustomToken:failure")
    }
}

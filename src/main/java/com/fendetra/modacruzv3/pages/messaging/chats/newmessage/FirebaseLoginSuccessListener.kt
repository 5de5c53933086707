/*
 * Logs a successful custom-token Firebase sign-in at debug level and ignores the returned
 * AuthResult, which may be null.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthResult

object FirebaseLoginSuccessListener : OnSuccessListener<AuthResult> {
    override fun onSuccess(auth: AuthResult?) {
        Log.d("FirebaseUser", "signInWithCustomToken:success")
    }
}

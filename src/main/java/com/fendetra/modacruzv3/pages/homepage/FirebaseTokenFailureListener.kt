/*
 * Logs a debug line when the custom-token sign-in task fails, without the exception details.
 */
package com.fendetra.modacruzv3.pages.homepage

import android.util.Log

import com.google.android.gms.tasks.OnFailureListener

internal object FirebaseTokenFailureListener : OnFailureListener {
    override fun onFailure(ex: Exception) {
        Log.d("FirebaseUser", "signInWithCustomToken:failure")
    }
}

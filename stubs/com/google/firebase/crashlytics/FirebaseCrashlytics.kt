// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): no served version fits the
// app's 2020 Firebase. Keeps the user id, custom keys, log lines and recorded exceptions of this process
// and writes each to the Android log; there is no crash report server.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    private var userId: String? = null
    private val customKeys: MutableMap<String, String> = LinkedHashMap()
    private val logs: MutableList<String> = ArrayList()
    private val recordedExceptions: MutableList<Throwable> = ArrayList()

    @Synchronized
    fun setUserId(identifier: String) {
        userId = identifier
    }

    @Synchronized
    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    @Synchronized
    fun log(message: String) {
        logs.add(message)
        Log.d(TAG, message)
    }

    @Synchronized
    fun recordException(throwable: Throwable) {
        // Kept and logged only; Crashlytics would report it as a non-fatal.
        recordedExceptions.add(throwable)
        Log.w(TAG, "non-fatal (user $userId, keys $customKeys)", throwable)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}

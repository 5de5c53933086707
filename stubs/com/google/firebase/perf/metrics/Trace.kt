// Stand-in for Firebase Performance's Trace: a named span of time between start() and stop(), written to
// the Android log when it stops.
package com.google.firebase.perf.metrics

import android.os.SystemClock
import android.util.Log

class Trace(private val name: String) {

    private var startedAt = -1L

    private var durationMillis = -1L

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    fun stop() {
        if (startedAt < 0) return
        durationMillis = SystemClock.elapsedRealtime() - startedAt
        Log.d("FirebasePerformance", "trace $name: $durationMillis ms")
    }
}

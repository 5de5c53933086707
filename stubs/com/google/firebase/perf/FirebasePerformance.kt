// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf): no registry serves it.
// Hands out named traces that measure their own duration; there is no reporting server.
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

class FirebasePerformance private constructor() {

    fun newTrace(traceName: String): Trace = Trace(traceName)

    companion object {
        private val instance = FirebasePerformance()

        @JvmStatic
        fun getInstance(): FirebasePerformance = instance
    }
}

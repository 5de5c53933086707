package com.fendetra.modacruzv3.core.networking.synk

import android.content.Context

/**
 * Holds the application context for the app's background syncs; CoreApp initialises it first.
 */
object Synk {

    lateinit var context: Context
        private set

    fun init(context: Context) {
        // Holding the application context keeps a passed-in activity from being held for the
        // process's life.
        this.context = context.applicationContext
    }

    /**
     * Reading context before init() throws UninitializedPropertyAccessException; check this first.
     */
    fun isInitialized(): Boolean = this::context.isInitialized
}

/*
 * Sends Firebase Analytics events and screen views through one shared FirebaseAnalytics instance
 * held by a singleton object. setAnalyticsInstance must run first: until then the instance is null
 * and every event and sendScreen call does nothing. The event overloads turn up to three key/value
 * pairs into a Bundle, skipping any pair whose key is null, and log it under the action name.
 */
package com.fendetra.modacruzv3.firebase

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fendetra.modacruzv3.core.application.CoreApp

object FirebaseLogUtil {

    /**
     * Stays null until setAnalyticsInstance runs; each logging method checks it with ?.run, so
     * calls made earlier are dropped rather than queued.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Calling this again replaces the instance and, for a logged-in user, sets the same account id
     * as the user id in both Analytics and Crashlytics.
     */
    fun setAnalyticsInstance(activity: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        if (CoreApp.isLoggedUser()) {
            firebaseAnalytics!!.setUserId(CoreApp.user_?.accountId.toString())
            FirebaseCrashlytics.getInstance().setUserId(CoreApp.user_?.accountId.toString())
        }
    }

    fun event(action: String,
              key:String?, value :String
    ){
        val bundle = Bundle()
        // A null key leaves that pair out, so event("open", null, "x") logs "open" with an empty
        // Bundle.
        key?.let { bundle.putString(key, value) }
        // The event is logged only if setAnalyticsInstance has already set the instance.
        firebaseAnalytics?.run { logEvent(action, bundle) }
    }

    fun event(action: String,
              key:String?, value :String,
              key1:String?, value1 :String
    ){
        val bundle = Bundle()
        key?.let { bundle.putString(key, value) }
        // If both keys are equal, the second putString overwrites the first, so only value1 is
        // sent.
        key1?.let { bundle.putString(key1, value1) }
        firebaseAnalytics?.run { logEvent(action, bundle) }
    }

    fun sendScreen(activity: Activity, screenName: String){
        firebaseAnalytics?.run {
            setCurrentScreen(activity, screenName, null)
        }
    }

    /**
     * Pairs are added in order, so for event("a", null, "x", "k", "v", "k", "w") the Bundle holds
     * only k = "w".
     */
    fun event(action: String,
              key:String?, value :String,
              key1:String?, value1 :String,
              key2:String?, value2 :String
    ){
        val bundle = Bundle()
        key?.let { bundle.putString(key, value) }
        key1?.let { bundle.putString(key1, value1) }
        key2?.let { bundle.putString(key2, value2) }
        firebaseAnalytics?.run { logEvent(action, bundle) }
    }

    /**
     * The caller's Bundle is passed through unchanged, for events with more than three parameters
     * or non-string values.
     */
    fun event(action: String, bundle: Bundle){
        firebaseAnalytics?.run { logEvent(action, bundle) }
    }

    /**
     * Logs an empty Bundle, not a null one.
     */
    fun event(action: String){
        val bundle = Bundle()
        firebaseAnalytics?.run {
            logEvent(action, bundle)
        }
    }

}

/*
 * Handles an error by logging its localized message through Timber. It also records the throwable
 * as a non-fatal exception in Crashlytics.
 */
package com.fendetra.modacruzv3.pages.addproduct

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.functions.Consumer

import timber.log.Timber

object GetImageUploadUrlsErrorConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) {

        Timber.e(t.localizedMessage)

        FirebaseCrashlytics.getInstance().recordException(t)
    }
}

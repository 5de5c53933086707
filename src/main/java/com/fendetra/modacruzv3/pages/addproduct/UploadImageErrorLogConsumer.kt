/*
 * Logs each received throwable's localized message at error level through Timber, nothing more.
 */
package com.fendetra.modacruzv3.pages.addproduct

import io.reactivex.functions.Consumer

import timber.log.Timber

object UploadImageErrorLogConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t.localizedMessage)
    }
}

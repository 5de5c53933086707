/*
 * Logs any received throwable's localized message at error level through Timber and nothing more.
 */
package com.fendetra.modacruzv3.pages.addproduct

import io.reactivex.functions.Consumer

import timber.log.Timber

object CompressImageErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t.localizedMessage)
    }
}

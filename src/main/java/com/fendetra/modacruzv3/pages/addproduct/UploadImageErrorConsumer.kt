/*
 * Marks its photo item as failed, then reports the error to Crashlytics. When the error is an
 * HttpException, it first attaches the raw HTTP response as the "url" custom key.
 */
package com.fendetra.modacruzv3.pages.addproduct

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fendetra.modacruzv3.data.request.model.addproduct.PhotoItemModel

import io.reactivex.functions.Consumer

class UploadImageErrorConsumer(
    private val item: PhotoItemModel
) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {

        item.apply {
            uploadCompleted = false
            hasError = true
        }

        if (t is HttpException) {
            // The okhttp response's toString carries the request URL and status code.
            val url = t.response().raw().toString()
            FirebaseCrashlytics.getInstance()
                .setCustomKey("url", url)
        }

        // A null throwable fails this assertion after the item is already marked failed.
        FirebaseCrashlytics.getInstance().recordException(t!!)
    }
}

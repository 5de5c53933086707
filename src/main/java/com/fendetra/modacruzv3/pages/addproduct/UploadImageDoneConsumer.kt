/*
 * An empty consumer: the received response body is ignored without effect.
 */
package com.fendetra.modacruzv3.pages.addproduct

import io.reactivex.functions.Consumer

import okhttp3.ResponseBody

object UploadImageDoneConsumer : Consumer<ResponseBody> {

    override fun accept(t: ResponseBody?) {
    }
}

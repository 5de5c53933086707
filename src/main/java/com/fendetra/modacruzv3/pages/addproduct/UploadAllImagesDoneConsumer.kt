/*
 * Ignores the received response body; accepting it has no further effect.
 */
package com.fendetra.modacruzv3.pages.addproduct

import io.reactivex.functions.Consumer

import okhttp3.ResponseBody

object UploadAllImagesDoneConsumer : Consumer<ResponseBody> {

    override fun accept(t: ResponseBody?) {
    }
}

/*
 * On a response, marks its single photo item as uploaded and clears its error flag, replacing any
 * earlier failure state.
 */
package com.fendetra.modacruzv3.pages.addproduct

import com.fendetra.modacruzv3.data.request.model.addproduct.PhotoItemModel

import io.reactivex.functions.Consumer

import okhttp3.ResponseBody

class UploadImageSuccessConsumer(
    private val item: PhotoItemModel
) : Consumer<ResponseBody> {

    override fun accept(t: ResponseBody?) {

        item.apply {
            uploadCompleted = true
            hasError = false
        }
    }
}

/*
 * On any error, marks its single photo item as not completed and flags an error. The throwable
 * itself, even null, is not inspected.
 */
package com.fendetra.modacruzv3.pages.addproduct

import com.fendetra.modacruzv3.data.request.model.addproduct.PhotoItemModel

import io.reactivex.functions.Consumer

class UploadAllImagesErrorConsumer(
    private val item: PhotoItemModel
) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {

        item.apply {
            uploadCompleted = false
            hasError = true
        }
    }
}

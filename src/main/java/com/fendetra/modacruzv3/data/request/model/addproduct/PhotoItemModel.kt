/*
 * Serializable state of one product photo, taken from a file or URL, tracked through compression
 * and upload by mutable flags.
 */
package com.fendetra.modacruzv3.data.request.model.addproduct

import java.io.Serializable
import java.util.Random

class PhotoItemModel(
    sourceType: PhotoSource = PhotoSource.FILE,
    var uploadedUrl: String? = null, var isShowcaseImage: Boolean = false,
    var source: String? = null,
    var uploadURL: String? = null
) : Serializable {

    var sourceType: PhotoSource? = sourceType
    /**
     * A random tag from 0 to 999999, so two photos can draw the same value.
     */
    var uniqueId = Random().nextInt(1000000)
    var compressedImagePath: String? = null
    var imagePath: String? = null

    enum class PhotoSource {
        URL, FILE
    }

    var uploadCompleted = false
    var isStartUpload = false
    var hasError = false
}

/*
 * Gson fills both addresses from Url and UploadedUrl, and either may be null.
 */
package com.fendetra.modacruzv3.data.model.addproductinit

import com.google.gson.annotations.SerializedName

data class AddProductInitData(
    @SerializedName("Url")
    val url: String?,
    @SerializedName("UploadedUrl")
    val uploadedUrl: String?
)

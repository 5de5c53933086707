/*
 * Carries the display strings for an originality check, such as price, text, logo, background
 * colour, promotion and label, and each one stays null when its JSON key is absent.
 */
package com.fendetra.modacruzv3.data.model.productdetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OriginalityCheckModel : Serializable {
    @Expose
    @SerializedName("Price")
    var price: String? = null

    @Expose
    @SerializedName("Text")
    var text: String? = null

    @Expose
    @SerializedName("Logo")
    var logo: String? = null

    @Expose
    @SerializedName("TextBgColor")
    var textBgColor: String? = null

    @Expose
    @SerializedName("PromotionInfo")
    var promotionInfo: String? = null

    @Expose
    @SerializedName("Label")
    var label: String? = null

    @Expose
    @SerializedName("TextInfo")
    var textInfo: String? = null
}

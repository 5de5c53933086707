/*
 * Models a reply whose Data is a single integer, alongside success, homepage, validation and popup
 * flags and a list of validation messages.
 */
package com.fendetra.modacruzv3.data.model.productdetail

import com.google.gson.annotations.SerializedName
import com.fendetra.modacruzv3.core.model.ValidationMessage

/**
 * Unless an instance creator is registered, Gson builds this class without calling its
 * constructor, so the default values are not applied; a missing flag still reads false and a
 * missing Data reads 0.
 */
class ProductSameResponse (
    @SerializedName("Data") val data: Int,
    @SerializedName("Succeeded") val succeeded: Boolean = false,
    @SerializedName("ValidationMessages") val validationMessages: List<ValidationMessage>,
    @SerializedName("GotoHomepage") val gotoHomepage: Boolean = false,
    @SerializedName("HasValidationMessages") val hasValidationMessages: Boolean = false,
    @SerializedName("HasPopupMessages") val hasPopupMessages: Boolean = false
)

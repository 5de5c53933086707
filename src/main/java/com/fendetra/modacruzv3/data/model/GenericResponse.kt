/*
 * Defines the response envelope that Gson fills from JSON: a typed Data payload plus a success
 * flag, error details, validation and popup messages, and a homepage flag. Subclasses fix T so the
 * payload type is known at runtime.
 */
package com.fendetra.modacruzv3.data.model

import com.google.gson.annotations.SerializedName
import com.fendetra.modacruzv3.core.model.Exception
import com.fendetra.modacruzv3.core.model.ValidationMessage
import com.fendetra.modacruzv3.data.model.submitproduct.PopupMessage

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor, so keys absent
 * from the JSON keep these defaults.
 */
open class GenericResponse<T>(
        @SerializedName("Data")
        val data: T? = null,
        @SerializedName("Succeeded")
        val succeeded: Boolean = false,
        @SerializedName("Exception")
        val exception: Exception? = null,
        @SerializedName("ValidationMessages")
        val validationMessages: List<ValidationMessage>? = listOf(),
        @SerializedName("GotoHomepage")
        val gotoHomepage: Boolean? = false,
        @SerializedName("HasValidationMessages")
        val hasValidationMessages: Boolean = false,
        @SerializedName("HasPopupMessages")
        val hasPopupMessages: Boolean = false,
        @SerializedName("PopupMessage")
        val popupMessage : PopupMessage?=null
)

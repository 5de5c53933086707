/*
 * Gson request body whose single application-name field defaults to a fixed value.
 */
package com.fendetra.modacruzv3.data.request.model.bebecruz

import com.google.gson.annotations.SerializedName

class CruzLoginRequest(

    @SerializedName("CruzLoginApplicationName")
    var cruzLoginApplicationName : String = "bebecruz"

)

/*
 * Holds the nullable integer accessId that Gson reads from the JSON key "accessId".
 */
package com.fendetra.modacruzv3.data.model.tosla

import com.google.gson.annotations.SerializedName

data class ToslaAppAccessIdData (

        @SerializedName("accessId")
        val accessId : Int?

)

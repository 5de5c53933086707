/*
 * Gson fills the nullable suggested user name from the JSON key "data".
 */
package com.fendetra.modacruzv3.data.model.suggestedusername

import com.google.gson.annotations.SerializedName

class SuggestedUserNameData(

        @SerializedName("data")
        var suggestedUserName: String? = null

)

/*
 * Holds bank account details read by Gson from the JSON keys in the annotations.
 */
package com.fendetra.modacruzv3.data.model.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All five fields are Any?, so callers must check or cast each value; a JSON number such as 12
 * arrives as the Double 12.0.
 */
data class BankInfo (
        @SerializedName("Name")         val name       : Any?,
        @SerializedName("BankName")         val bankName       : Any?,
        @SerializedName("BranchId")         val branchId       : Any?,
        @SerializedName("AccountNo")         val accountNo       : Any?,
        @SerializedName("IBAN")         val iBAN       : Any?
) : Serializable

/*
 * Serializable bank account record mapped from PascalCase JSON keys, with every field nullable.
 */
package com.fendetra.modacruzv3.data.model.wallet

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * BranchId and AccountNo are Any?, so numeric JSON arrives as Double and quoted text as String.
 */
data class BankInfo(
    @SerializedName("Name")
    val name: String?,
    @SerializedName("BankName")
    val bankName: String?,
    @SerializedName("BranchId")
    val branchId: Any?,
    @SerializedName("AccountNo")
    val accountNo: Any?,
    @SerializedName("IBAN")
    val iBAN: String?
) : Serializable

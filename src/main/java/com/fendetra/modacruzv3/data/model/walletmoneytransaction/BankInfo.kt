/*
 * Holds bank account details that Gson reads from capitalised JSON keys.
 */
package com.fendetra.modacruzv3.data.model.walletmoneytransaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field, account number and IBAN included, is a string.
 */
data class BankInfo(
    @SerializedName("Name")
    val name: String,
    @SerializedName("BankName")
    val bankName: String,
    @SerializedName("BranchId")
    val branchId: String,
    @SerializedName("AccountNo")
    val accountNo: String,
    @SerializedName("IBAN")
    val iBAN: String
):Serializable

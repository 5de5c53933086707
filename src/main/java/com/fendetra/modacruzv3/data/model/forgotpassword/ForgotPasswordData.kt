/*
 * Carries the optional numeric Status returned for a forgot-password request.
 */
package com.fendetra.modacruzv3.data.model.forgotpassword

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ForgotPasswordData(@SerializedName("Status") val status: Int?) : Serializable

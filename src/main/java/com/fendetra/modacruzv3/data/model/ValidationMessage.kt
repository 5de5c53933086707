/*
 * Pairs a message with its type string, both nullable, and reads them from PascalCase JSON keys.
 */
package com.fendetra.modacruzv3.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ValidationMessage (
  @SerializedName("Message")
  val message: String?,
  @SerializedName("Type")
  val type: String?
): Serializable

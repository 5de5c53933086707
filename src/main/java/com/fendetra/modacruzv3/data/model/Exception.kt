/*
 * Holds the details of a serialized server exception nested inside a response, with Gson mapping
 * each PascalCase JSON key onto a Kotlin property through SerializedName. Serializable lets
 * instances go wherever java.io serialization is required.
 */
package com.fendetra.modacruzv3.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable and none has a default, so a key missing from the JSON comes back as
 * null.
 */
data class Exception (
  @SerializedName("ClassName")
  val className: String?,
  @SerializedName("Message")
  val message: String?,
  @SerializedName("InnerException")
  val innerException: Any?,
  @SerializedName("HelpURL")
  val helpURL: Any?,
  @SerializedName("StackTraceString")
  val stackTraceString: String?,
  @SerializedName("RemoteStackTraceString")
  val remoteStackTraceString: Any?,
  @SerializedName("RemoteStackIndex")
  val remoteStackIndex: Int?,
  @SerializedName("ExceptionMethod")
  val exceptionMethod: String?,
  @SerializedName("HResult")
  val hResult: Int?,
  @SerializedName("Source")
  val source: String?,
  @SerializedName("WatsonBuckets")
  val watsonBuckets: Any?
): Serializable

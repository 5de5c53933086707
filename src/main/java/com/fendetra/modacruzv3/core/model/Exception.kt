/*
 * Maps a serialized exception record whose capitalized JSON keys, such as ClassName, Message and
 * StackTraceString, are bound to camel-case Kotlin properties.
 */
package com.fendetra.modacruzv3.core.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so an absent key leaves null, and the Any? fields keep whatever Gson
 * parses, such as a map for a nested JSON object.
 */
data class Exception(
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
)

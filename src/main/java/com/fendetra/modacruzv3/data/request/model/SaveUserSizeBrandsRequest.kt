/*
 * Holds segments, size ids and a platform value, each as one non-null string.
 */
package com.fendetra.modacruzv3.data.request.model

data class SaveUserSizeBrandsRequest(
	val Segments: String,
	val SizeIds: String,
	val platform: String
)

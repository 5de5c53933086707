/*
 * Maps the JSON keys Min, Max and Rate into three read-only doubles.
 */
package com.fendetra.modacruzv3.data.model.commission

import com.google.gson.annotations.SerializedName

data class Commission(
	@SerializedName("Min") val min: Double,
	@SerializedName("Max") val max: Double,
	@SerializedName("Rate") val rate: Double
)

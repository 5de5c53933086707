/*
 * Describes one city as read from JSON with capitalized keys.
 */
package com.fendetra.modacruzv3.data.model.cities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable, so an absent key becomes null.
 */
data class CitiesData(
	@SerializedName("Id") val id: Int?,
	@SerializedName("Title") val title: String?,
	@SerializedName("CountryCode") val countryCode: String?
): Serializable

/*
 * Holds the user attributes sent to the Obsalio user profile, each wrapped in an Optional and
 * serialized by Gson under its short key. Every field stays null until its setter runs. After that
 * it holds Optional.fromNullable of the argument, so the profile only receives attributes the
 * caller chose to set.
 */
package com.fendetra.modacruzv3.obsalio

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioUser
import com.obsalio.internal.Optional

/**
 * Gson serializes these fields using the short keys. The keys, not the Kotlin names, are what the
 * Obsalio user profile receives, so renaming a field is safe but changing a key moves the data to
 * another attribute.
 */
class FendetraObsalioUser : ObsalioUser() {
	/**
	 * Each field starts as null, which is a different state from an Optional built from a null
	 * argument.
	 */
	@SerializedName("pcj")
	private var isLoggedIn: Optional<Boolean>? = null

	@SerializedName("pch")
	private var walletAmount: Optional<Double>? = null

	@SerializedName("pce")
	private var favoriteBrands: Optional<List<String>>? =
		null

	@SerializedName("pcc")
	private var favoriteProducts: Optional<List<String>>? =
		null

	@SerializedName("pcg")
	private var buyerStatus: Optional<Int>? = null

	@SerializedName("pcd")
	private var userName: Optional<String>? = null

	@SerializedName("pcb")
	private var segmentedCoupon: Optional<String>? = null

	/**
	 * The two Long fields keep whole numbers, while walletAmount is a Double and can carry
	 * fractions.
	 */
	@SerializedName("pco")
	private var onaylanmisBakiye: Optional<Long>? = null

	@SerializedName("pcn")
	private var cruzPuani: Optional<Long>? = null

	/**
	 * Every setter follows this pattern: it wraps the argument with Optional.fromNullable and
	 * replaces any earlier value.
	 */
	fun setIsLoggedIn(isLoggedIn: Boolean?) {
		this.isLoggedIn = Optional.fromNullable(isLoggedIn)
	}
	fun setWalletAmount(walletAmount: Double?) {
		this.walletAmount = Optional.fromNullable(walletAmount)
	}
	/**
	 * The list is wrapped as given, so the profile receives its elements under the single key
	 * "pce".
	 */
	fun setFavoriteBrands(favoriteBrands: List<String>?) {
		this.favoriteBrands =
			Optional.fromNullable(favoriteBrands)
	}
	fun setBuyerStatus(buyerStatus: Int?) {
		this.buyerStatus = Optional.fromNullable(buyerStatus)
	}
	fun setFavoriteProducts(favoriteProducts: List<String>?) {
		this.favoriteProducts =
			Optional.fromNullable(favoriteProducts)
	}
	fun setUserName(userName: String?) {
		this.userName = Optional.fromNullable(userName)
	}
	fun setSegmentedCoupon(segmentedCoupon: String?) {
		this.segmentedCoupon = Optional.fromNullable(segmentedCoupon)
	}
	fun setOnaylanmisBakiye(onaylanmisBakiye: Long?) {
		this.onaylanmisBakiye = Optional.fromNullable(onaylanmisBakiye)
	}
	fun setCruzPuani(cruzPuani: Long?) {
		this.cruzPuani = Optional.fromNullable(cruzPuani)
	}
}

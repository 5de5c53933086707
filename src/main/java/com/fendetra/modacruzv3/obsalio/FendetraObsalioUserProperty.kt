/*
 * Holds the same Obsalio user attributes under the same Gson keys as FendetraObsalioUser, plus
 * seller and lister status. Each value starts as a null field and is filled only by its setter,
 * which wraps the argument in Optional.fromNullable. Because both classes write to the same keys,
 * a key changed in one class must also change in the other, or the two will fill different profile
 * attributes.
 */
package com.fendetra.modacruzv3.obsalio

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioUser
import com.obsalio.internal.Optional

/**
 * This class has the same shape and keys as FendetraObsalioUser, plus sellerStatus ("pcf") and
 * listerStatus ("pci"), which only this class sends.
 */
class FendetraObsalioUserProperty : ObsalioUser() {

    /**
     * This key and the ones below it must match FendetraObsalioUser. Only "pcf" and "pci" are
     * unique to this class.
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

    /**
     * This is an Int, like buyerStatus. Setting it only through setSellerStatus keeps it out of
     * the data until the caller sets it.
     */
    @SerializedName("pcf")
    private var sellerStatus: Optional<Int>? = null

    /**
     * listerStatus is a Double, unlike the Int status fields, so the attribute type seen on the
     * Obsalio side follows from this.
     */
    @SerializedName("pci")
    private var listerStatus: Optional<Double>? = null

    /**
     * These fields sit under the same keys as in FendetraObsalioUser, so values from either class
     * land on the same profile attributes.
     */
    @SerializedName("pcg")
    private var buyerStatus: Optional<Int>? = null

    @SerializedName("pcd")
    private var userName: Optional<String>? = null

    @SerializedName("pcb")
    private var segmentedCoupon: Optional<String>? = null

    @SerializedName("pco")
    private var onaylanmisBakiye: Optional<Long>? = null

    /**
     * Like onaylanmisBakiye, this is a Long, so fractional values cannot be sent here.
     */
    @SerializedName("pcn")
    private var cruzPuani: Optional<Long>? = null

    /**
     * The setter takes a Double to match the field, so an Int status must be converted before it
     * is passed in.
     */
    fun setListerStatus(listerStatus: Double?) {
        this.listerStatus = Optional.fromNullable(listerStatus)
    }

    fun setIsLoggedIn(isLoggedIn: Boolean?) {
        this.isLoggedIn = Optional.fromNullable(isLoggedIn)
    }
    fun setBuyerStatus(buyerStatus: Int?) {
        this.buyerStatus = Optional.fromNullable(buyerStatus)
    }
    fun setWalletAmount(walletAmount: Double?) {
        this.walletAmount = Optional.fromNullable(walletAmount)
    }
    fun setFavoriteBrands(favoriteBrands: List<String>?) {
        this.favoriteBrands =
            Optional.fromNullable(favoriteBrands)
    }
    /**
     * Calling this again replaces the earlier value. Passing null stores an Optional made from
     * null, not a null field.
     */
    fun setSellerStatus(sellerStatus: Int?) {
        this.sellerStatus = Optional.fromNullable(sellerStatus)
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

/*
 * Exposes the home page's repository result streams as LiveData and forwards each UI request to
 * the repository. The ViewModel holds no request logic: each request function returns nothing, and
 * its outcome arrives on the matching result property, such as getMe feeding getMeResult and
 * getDeepLinkUrl feeding deepLinkResult. Each result property is converted once, on first access,
 * and all conversions share one CompositeDisposable. onCleared clears that container and then
 * releases the home page component, so observers should be attached while the ViewModel is alive.
 */
package com.fendetra.modacruzv3.pages.homepage.viewmodel

import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.data.model.tablist.TabListData
import com.fendetra.modacruzv3.data.request.model.AppOpenRequest
import com.fendetra.modacruzv3.data.request.model.LogoutRequest
import com.fendetra.modacruzv3.data.request.model.ResetPasswordRequest
import com.fendetra.modacruzv3.data.request.model.SetSelectedRootRequest
import com.fendetra.modacruzv3.data.request.model.tosla.PairingToslaRequest
import com.fendetra.modacruzv3.pages.homepage.model.HomePageDataContract

import io.reactivex.disposables.CompositeDisposable

/**
 * The compositeDisposable passed in here is handed to every toLiveData call below and cleared in
 * onCleared.
 */
class HomePageViewModel(
    val repository: HomePageDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Nothing in this class reads or writes tabListData, so it is state that callers keep on the
     * ViewModel.
     */
    var tabListData: TabListData? = null

    /**
     * Because of lazy, toLiveData runs only on first access, so repeated reads return the same
     * LiveData instead of converting the stream again.
     */
    val deepLinkResult by lazy {
        repository.deepLinkResult.toLiveData(compositeDisposable)
    }

    val unReadFeedCountResult by lazy {
        repository.unReadFeedCountResult.toLiveData(compositeDisposable)
    }

    val walletAmountResult by lazy {
        repository.walletAmountResult.toLiveData(compositeDisposable)
    }

    val basketCountResult by lazy {
        repository.basketCountResult.toLiveData(compositeDisposable)
    }

    /**
     * Carries the outcome of getLogOut, read from the repository's logutFetchResult stream.
     */
    val logOutResul by lazy {
        repository.logutFetchResult.toLiveData(compositeDisposable)
    }

    val sendPushIdResult by lazy {
        repository.sendPushIdResult.toLiveData(compositeDisposable)
    }

    /**
     * Carries the outcome of extendProfile, which calls the repository's getExtendedProfile.
     */
    val exTendProfile by lazy {
        repository.extendedProfileFetchResult.toLiveData(compositeDisposable)
    }

    // The link getters carry a "Result" JVM name so they don't collide with the request functions below
    @get:JvmName("getCheckOutLinkResult")
    val checkOutLink by lazy {
        repository.checkOutLink.toLiveData(compositeDisposable)
    }

    @get:JvmName("getOriginalityCheckOutLinkResult")
    val originalityCheckOutLink by lazy {
        repository.originalityCheckOutLink.toLiveData(compositeDisposable)
    }

    @get:JvmName("getOrderSoldLinkResult")
    val orderSoldLink by lazy {
        repository.orderSoldLink.toLiveData(compositeDisposable)
    }

    @get:JvmName("getOrderBoughtLinkResult")
    val orderBoughtLink by lazy {
        repository.orderBoughtLink.toLiveData(compositeDisposable)
    }

    @get:JvmName("getOrderDetailLinkResult")
    val orderDetailLink by lazy {
        repository.orderDetailLink.toLiveData(compositeDisposable)
    }

    @get:JvmName("getMyProfileLinkResult")
    val myProfileLink by lazy {
        repository.myProfileLink.toLiveData(compositeDisposable)
    }

    @get:JvmName("getSupportInfoLinkResult")
    val supportInfoLink by lazy {
        repository.supportInfoLink.toLiveData(compositeDisposable)
    }

    val appOpenResult by lazy {
        repository.appOpenResult.toLiveData(compositeDisposable)
    }

    val guestTokenResult by lazy {
        repository.guestTokenResult.toLiveData(compositeDisposable)
    }

    val initializeChatResult by lazy {
        repository.initializeChatResult.toLiveData(compositeDisposable)
    }

    val authenticateChatResult by lazy {
        repository.authenticateChatResult.toLiveData(compositeDisposable)
    }

    val authenticateWithMagicLinkResult by lazy {
        repository.authenticateWithMagicLinkResult.toLiveData(compositeDisposable)
    }

    val refreshTokenResult by lazy {
        repository.refreshTokenResult.toLiveData(compositeDisposable)
    }

    val getMeResult by lazy {
        repository.getMeResult.toLiveData(compositeDisposable)
    }

    val pairingToslaResult by lazy {
        repository.pairingToslaResult.toLiveData(compositeDisposable)
    }

    /**
     * Forwards the request unchanged, and the outcome is delivered on pairingToslaResult rather
     * than returned.
     */
    fun pairingTosla(request: PairingToslaRequest) {
        repository.pairingTosla(request)
    }

    fun getMe() {
       repository.getMe()
    }

    fun refreshToken() {
        repository.refreshToken()
    }

    fun authenticateWithMagicLink(request: ResetPasswordRequest) {
        repository.authenticateWithMagicLink(request)
    }

    /**
     * Takes Any and passes it through unchanged, so any check on the request's shape is left to
     * the repository, as it is in authenticateChat.
     */
    fun initializeChat(request: Any) {
        repository.initializeChat(request)
    }

    /**
     * No result property in this class is tied to this call, so callers get no outcome from it
     * through the ViewModel.
     */
    fun setApplicationGenderMode(request: SetSelectedRootRequest) {
        repository.setSelectedApplicationGenderMode(request)
    }

    fun authenticateChat(request: Any) {
        repository.authenticateChat(request)
    }

    fun guestToken() {
        repository.guestToken()
    }

    fun appOpen(request: AppOpenRequest,) {
        repository.appOpen(request)
    }

    /**
     * Calls the repository's fetch method, while the ViewModel's own link getters use "Result" JVM
     * names. This function name therefore does not clash with the supportInfoLink getter.
     */
    fun getSupportInfoLink() {
        repository.fetchSupportInfoLink()
    }

    /**
     * Like getSupportInfoLink, each link fetch below feeds the matching link property, for example
     * getOrderDetailLink feeding orderDetailLink.
     */
    fun getOrderDetailLink() {
        repository.fetchOrderDetailLink()
    }

    fun getOrderSoldLink() {
        repository.fetchOrderSoldLink()
    }

    fun getOrderBoughtLink() {
        repository.fetchOrderBoughtLink()
    }

    fun getCheckOutLink() {
        repository.fetchCheckOutLink()
    }

    fun getOriginalityCheckOutLink() {
        repository.fetchOriginalityCheckOutLink()
    }

    fun getMyProfileLink() {
        repository.fetchMyProfileLink()
    }

    fun extendProfile() {
        repository.getExtendedProfile()
    }

    /**
     * The outcome arrives on sendPushIdResult, while sendPushState below has no result property
     * here.
     */
    fun sendPushId(request: HashMap<String, String>) {
        repository.sendPushId(request)
    }

    fun sendPushState(request: HashMap<String, String>) {
        repository.sendPushPermissionState(request)
    }

    fun getLogOut( body: LogoutRequest) {
        repository.getLogOut(body)
    }

    fun getBasketCount( ) {
        repository.getBasketCount()
    }

    fun getUnReadFeedCount( ) {
        repository.getUnReadFeedCount()
    }

    fun getWalletAmount( ) {
        repository.getWalletAmount()
    }

    fun getDeepLinkUrl(url: String) {
        repository.getDeepLinkUrl(url)
    }

    /**
     * Clearing comes before the component is destroyed, so no subscription held in the container
     * outlives the component it belongs to.
     */
    override fun onCleared() {
        super.onCleared()
        // clear disposes every subscription but leaves the container usable, whereas dispose would
        // make it reject later additions.
        compositeDisposable.clear()
        // Releases the home page component through ComponentManager once this ViewModel is
        // finished.
        ComponentManager.destroyHomePageComponent()
    }


}

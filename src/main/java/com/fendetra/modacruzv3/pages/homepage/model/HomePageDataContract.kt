/*
 * Defines the three layers behind the home page. Remote wraps network calls as one-shot Singles,
 * Local reads stored link strings as Flowables, and Repository sits in front of both for the view
 * model. Repository pairs each trigger method with a PublishSubject of Result: a call starts the
 * work, and its outcome or error is emitted into the matching subject. A PublishSubject replays
 * nothing, so observers must subscribe before calling the trigger or they miss the emission.
 */
package com.fendetra.modacruzv3.pages.homepage.model

import com.fendetra.modacruzv3.core.model.AuthenticateResponse
import com.fendetra.modacruzv3.core.model.CardItemResponse
import com.fendetra.modacruzv3.core.model.WalletNewAmountResponse
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.BaseResponse
import com.fendetra.modacruzv3.data.model.appopen.AppOpenResponse
import com.fendetra.modacruzv3.data.model.deeplink.DeepLinkResponse
import com.fendetra.modacruzv3.data.model.extendedprofile.ExtendedProfileResponse
import com.fendetra.modacruzv3.data.model.login.LoginResponse
import com.fendetra.modacruzv3.data.model.login.ResetPasswordResponse
import com.fendetra.modacruzv3.data.model.messaging.InitializeChatResponse
import com.fendetra.modacruzv3.data.model.offer.BooleanOfferResponse
import com.fendetra.modacruzv3.data.model.tablist.TabListResponse
import com.fendetra.modacruzv3.data.request.model.AppOpenRequest
import com.fendetra.modacruzv3.data.request.model.LogoutRequest
import com.fendetra.modacruzv3.data.request.model.ResetPasswordRequest
import com.fendetra.modacruzv3.data.request.model.SetSelectedRootRequest
import com.fendetra.modacruzv3.data.request.model.tosla.PairingToslaRequest

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import java.util.HashMap

import retrofit2.http.Body

interface HomePageDataContract {

  /**
   * Repeated calls to one method all report into that method's single subject, so an observer sees
   * one stream of Results rather than one stream per call.
   */
  interface Repository {
    val getMeResult: PublishSubject<Result<LoginResponse>>

    fun getMe()

    val appOpenResult: PublishSubject<Result<AppOpenResponse>>

    fun appOpen(request: AppOpenRequest)

    /**
     * The seven link subjects pair with Local's link Flowables of the same names and carry a
     * stored URL string rather than a network response.
     */
    val supportInfoLink: PublishSubject<Result<String>>

    fun fetchSupportInfoLink()

    val myProfileLink: PublishSubject<Result<String>>

    fun fetchMyProfileLink()

    val orderSoldLink: PublishSubject<Result<String>>

    fun fetchOrderSoldLink()

    val orderBoughtLink: PublishSubject<Result<String>>

    fun fetchOrderBoughtLink()

    val originalityCheckOutLink: PublishSubject<Result<String>>

    fun fetchOriginalityCheckOutLink()

    val checkOutLink: PublishSubject<Result<String>>

    fun fetchCheckOutLink()

    val orderDetailLink: PublishSubject<Result<String>>

    fun fetchOrderDetailLink()

    /**
     * Guest and refresh tokens share the AuthenticateResponse type but report into separate
     * subjects.
     */
    val guestTokenResult: PublishSubject<Result<AuthenticateResponse>>

    fun guestToken()

    val refreshTokenResult: PublishSubject<Result<AuthenticateResponse>>

    fun refreshToken()

    val logutFetchResult: PublishSubject<Result<BaseBooleanResponse>>

    fun getLogOut(body: LogoutRequest)

    val sendPushIdResult: PublishSubject<Result<BaseBooleanResponse>>

    /**
     * Push requests are plain string maps, so the compiler does not check their keys or values
     * before they reach the Remote call.
     */
    fun sendPushId(request: HashMap<String, String>)

    val pushPermissionStateResult: PublishSubject<Result<BaseBooleanResponse>>

    fun sendPushPermissionState(request: HashMap<String, String>)

    val extendedProfileFetchResult: PublishSubject<Result<ExtendedProfileResponse>>

    val pairingToslaResult: PublishSubject<Result<BooleanOfferResponse>>

    fun getExtendedProfile()

    fun pairingTosla(request: PairingToslaRequest)

    /**
     * Generic, so one routine can report a Throwable into any result subject whatever its payload
     * type.
     */
    fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)

    val basketCountResult: PublishSubject<Result<CardItemResponse>>

    fun getBasketCount()

    val unReadFeedCountResult: PublishSubject<Result<BaseResponse>>

    fun getUnReadFeedCount()

    val walletAmountResult: PublishSubject<Result<WalletNewAmountResponse>>

    fun getWalletAmount()

    val deepLinkResult: PublishSubject<Result<DeepLinkResponse>>

    fun getDeepLinkUrl(url: String)

    val initializeChatResult: PublishSubject<Result<InitializeChatResponse>>

    /**
     * Chat requests are typed Any, so the compiler places no constraint on what callers pass.
     */
    fun initializeChat(request: Any)

    val authenticateChatResult: PublishSubject<Result<InitializeChatResponse>>

    fun authenticateChat(request: Any)

    val authenticateWithMagicLinkResult: PublishSubject<Result<ResetPasswordResponse>>

    /**
     * Magic-link sign-in reuses the password-reset request and response types.
     */
    fun authenticateWithMagicLink(request: ResetPasswordRequest)

    /**
     * Unlike the other triggers, this one has no result subject, although Remote returns a
     * TabListResponse for it.
     */
    fun setSelectedApplicationGenderMode(@Body request: SetSelectedRootRequest)
  }

  /**
   * Each method returns a Single that emits exactly one response or one error. Names mostly mirror
   * Repository's triggers, though the deep-link call is spelled getDeeplinkUrl here.
   */
  interface Remote {

    fun appOpen(request: AppOpenRequest): Single<AppOpenResponse>

    fun guestToken(): Single<AuthenticateResponse>

    fun refreshToken(): Single<AuthenticateResponse>

    fun getExtendedProfile(): Single<ExtendedProfileResponse>

    fun sendPushId(request: HashMap<String, String>): Single<BaseBooleanResponse>

    fun getLogOut(body: LogoutRequest): Single<BaseBooleanResponse>

    fun sendPushPermissionState(request: HashMap<String, String>): Single<BaseBooleanResponse>

    fun pairingTosla(request: PairingToslaRequest): Single<BooleanOfferResponse>

    fun getBasketCount(): Single<CardItemResponse>

    fun getWalletAmount(): Single<WalletNewAmountResponse>

    fun getUnReadFeedCount(): Single<BaseResponse>

    fun getDeeplinkUrl(url: String): Single<DeepLinkResponse>

    fun initializeChat(request: Any): Single<InitializeChatResponse>

    fun authenticateChat(request: Any): Single<InitializeChatResponse>

    fun authenticateWithMagicLink(request: ResetPasswordRequest): Single<ResetPasswordResponse>

    fun setSelectedApplicationGenderMode(request: SetSelectedRootRequest): Single<TabListResponse>

    fun getMe():Single<LoginResponse>
  }

  /**
   * Local has no trigger methods: each property is a Flowable over a stored link string, read from
   * the database rather than the network.
   */
  interface Local {
    val supportInfoLink: Flowable<String>
    val myProfileLink: Flowable<String>
    val orderSoldLink: Flowable<String>
    val orderBoughtLink: Flowable<String>
    val originalityCheckOutLink: Flowable<String>
    val checkOutLink: Flowable<String>
    val orderDetailLink: Flowable<String>
  }
}

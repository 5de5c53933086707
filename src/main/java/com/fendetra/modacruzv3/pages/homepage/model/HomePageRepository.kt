/*
 * Runs the home page's network calls and link lookups, and publishes each outcome on its own
 * PublishSubject instead of returning it. Each public method except
 * setSelectedApplicationGenderMode follows the same steps. It emits loading(true) on its subject,
 * subscribes to a remote or local source through performOnBackOutOnMain(scheduler), emits success
 * with the value, and sends any error to handleError. Every subscription is added to the shared
 * compositeDisposable. PublishSubject does not replay earlier items, so an observer must subscribe
 * to a result subject before calling the matching method, or it misses that call's emissions.
 */
package com.fendetra.modacruzv3.pages.homepage.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.model.AuthenticateResponse
import com.fendetra.modacruzv3.core.model.CardItemResponse
import com.fendetra.modacruzv3.core.model.WalletNewAmountResponse
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.BaseResponse
import com.fendetra.modacruzv3.data.model.appopen.AppOpenResponse
import com.fendetra.modacruzv3.data.model.deeplink.DeepLinkResponse
import com.fendetra.modacruzv3.data.model.extendedprofile.ExtendedProfileResponse
import com.fendetra.modacruzv3.data.model.login.LoginResponse
import com.fendetra.modacruzv3.data.model.login.ResetPasswordResponse
import com.fendetra.modacruzv3.data.model.messaging.InitializeChatResponse
import com.fendetra.modacruzv3.data.model.offer.BooleanOfferResponse
import com.fendetra.modacruzv3.data.request.model.AppOpenRequest
import com.fendetra.modacruzv3.data.request.model.LogoutRequest
import com.fendetra.modacruzv3.data.request.model.ResetPasswordRequest
import com.fendetra.modacruzv3.data.request.model.SetSelectedRootRequest
import com.fendetra.modacruzv3.data.request.model.tosla.PairingToslaRequest
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.HashMap

/**
 * The local source supplies the link strings and the remote source serves every other call. The
 * compositeDisposable comes from outside, so whoever clears or disposes it also cancels in-flight
 * requests, and their subjects then get no success or failure emission.
 */
class HomePageRepository(
    private val local: HomePageDataContract.Local,
    private val remote: HomePageDataContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : HomePageDataContract.Repository {

    /**
     * Each subject belongs to exactly one operation and is shared by every call of it. If a method
     * runs twice before the first call finishes, the results of both calls appear on the same
     * subject in the order they complete.
     */
    override val pushPermissionStateResult: PublishSubject<Result<BaseBooleanResponse>> = PublishSubject.create()
    override val sendPushIdResult: PublishSubject<Result<BaseBooleanResponse>> = PublishSubject.create()
    /**
     * Carries the result of getLogOut; the name is spelled this way throughout, so references must
     * match it exactly.
     */
    override val logutFetchResult: PublishSubject<Result<BaseBooleanResponse>> = PublishSubject.create()
    override val basketCountResult: PublishSubject<Result<CardItemResponse>> = PublishSubject.create()
    override val walletAmountResult: PublishSubject<Result<WalletNewAmountResponse>> = PublishSubject.create()
    override val unReadFeedCountResult: PublishSubject<Result<BaseResponse>> = PublishSubject.create()
    override val deepLinkResult: PublishSubject<Result<DeepLinkResponse>> = PublishSubject.create()
    /**
     * Unlike its neighbours, this declaration gives the type argument explicitly, but it creates
     * the same kind of subject.
     */
    override val extendedProfileFetchResult: PublishSubject<Result<ExtendedProfileResponse>> =
        PublishSubject.create<Result<ExtendedProfileResponse>>()
    /**
     * The subjects holding String results, from checkOutLink through supportInfoLink, are filled
     * from local rather than remote by the fetch…Link methods below.
     */
    override val checkOutLink: PublishSubject<Result<String>> = PublishSubject.create()
    override val originalityCheckOutLink: PublishSubject<Result<String>> = PublishSubject.create()
    override val refreshTokenResult: PublishSubject<Result<AuthenticateResponse>> = PublishSubject.create()
    override val orderSoldLink: PublishSubject<Result<String>> = PublishSubject.create()
    override val orderBoughtLink: PublishSubject<Result<String>> = PublishSubject.create()
    override val orderDetailLink: PublishSubject<Result<String>> = PublishSubject.create()
    override val myProfileLink: PublishSubject<Result<String>> = PublishSubject.create()
    override val supportInfoLink: PublishSubject<Result<String>> = PublishSubject.create()
    override val guestTokenResult: PublishSubject<Result<AuthenticateResponse>> = PublishSubject.create()
    override val initializeChatResult: PublishSubject<Result<InitializeChatResponse>> = PublishSubject.create()
    override val authenticateChatResult: PublishSubject<Result<InitializeChatResponse>> = PublishSubject.create()
    override val authenticateWithMagicLinkResult: PublishSubject<Result<ResetPasswordResponse>> =
        PublishSubject.create()
    override val getMeResult: PublishSubject<Result<LoginResponse>> = PublishSubject.create()
    override val pairingToslaResult: PublishSubject<Result<BooleanOfferResponse>> = PublishSubject.create()
    override val appOpenResult: PublishSubject<Result<AppOpenResponse>> = PublishSubject.create()

    /**
     * The request map is handed to remote unchanged, and nothing here checks which keys it holds.
     */
    override fun sendPushPermissionState(request: HashMap<String, String>) {
        // Loading is emitted before the source is subscribed, so on this subject a loading item
        // always comes before the success or failure item of the same call.
        pushPermissionStateResult.loading(true)
        remote.sendPushPermissionState(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                pushPermissionStateResult.success(it)
            }, {
                // The failure reaches callers through handleError, so error reporting looks the
                // same for every operation in this class.
                handleError(pushPermissionStateResult, it)
            }).addTo(compositeDisposable)
    }

    override fun authenticateWithMagicLink(request: ResetPasswordRequest) {
        authenticateWithMagicLinkResult.loading(true)
        remote.authenticateWithMagicLink(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                authenticateWithMagicLinkResult.success(it)
            }, {
                handleError(authenticateWithMagicLinkResult, it)
            }).addTo(compositeDisposable)
    }

    /**
     * The request is typed Any and passed through as given, so its shape is decided entirely by
     * remote.initializeChat.
     */
    override fun initializeChat(request: Any) {
        initializeChatResult.loading(true)
        remote.initializeChat(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                initializeChatResult.success(it)
            }, {
                handleError(initializeChatResult, it)
            }).addTo(compositeDisposable)
    }

    /**
     * Fire-and-forget: no subject is updated and both callbacks are empty. The empty error lambda
     * still matters, because RxJava reports an error with no onError handler as
     * OnErrorNotImplementedException.
     */
    override fun setSelectedApplicationGenderMode(request: SetSelectedRootRequest) {
        remote.setSelectedApplicationGenderMode(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe({

            }, {

            }).addTo(compositeDisposable)
    }

    /**
     * Emits the same response type as initializeChat but on a separate subject, so observers of
     * one never see results of the other.
     */
    override fun authenticateChat(request: Any) {
        authenticateChatResult.loading(true)
        remote.authenticateChat(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                authenticateChatResult.success(it)
            }, {
                handleError(authenticateChatResult, it)
            }).addTo(compositeDisposable)
    }

    /**
     * Guest and refreshed tokens are both AuthenticateResponse values but go to different
     * subjects, so observers can tell which call produced a token.
     */
    override fun guestToken() {
        guestTokenResult.loading(true)
        remote.guestToken()
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                guestTokenResult.success(it)
            }, {
                handleError(guestTokenResult, it)
            }).addTo(compositeDisposable)
    }

    override fun refreshToken() {
        refreshTokenResult.loading(true)
        remote.refreshToken()
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                refreshTokenResult.success(it)
            }, {
                handleError(refreshTokenResult, it)
            }).addTo(compositeDisposable)
    }

    /**
     * The request is passed to remote as given, and its outcome goes only to appOpenResult.
     */
    override fun appOpen(request: AppOpenRequest) {
        appOpenResult.loading(true)
        remote.appOpen(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                appOpenResult.success(it)
            }, {
                handleError(appOpenResult, it)
            }).addTo(compositeDisposable)
    }

    /**
     * Link fetches read a stream from local. doOnError logs the throwable, and the error then
     * continues to the subscribe error callback, where handleError logs its message again, so each
     * local failure is logged twice.
     */
    override fun fetchSupportInfoLink() {
        supportInfoLink.loading(true)
        local.supportInfoLink
            .performOnBackOutOnMain(scheduler)
            .doOnError {
                Timber.e(it)
            }
            .subscribe({
                supportInfoLink.success(it)
            }, {
                handleError(supportInfoLink, it)
            }).addTo(compositeDisposable)
    }

    /**
     * Same local-link pattern as fetchSupportInfoLink, with its own subject.
     */
    override fun fetchMyProfileLink() {
        myProfileLink.loading(true)
        local.myProfileLink
            .performOnBackOutOnMain(scheduler)
            .doOnError {
                Timber.e(it)
            }
            .subscribe({
                myProfileLink.success(it)
            }, {
                handleError(myProfileLink, it)
            }).addTo(compositeDisposable)
    }

    /**
     * Same local-link pattern; the order-detail link arrives on orderDetailLink.
     */
    override fun fetchOrderDetailLink() {
        orderDetailLink.loading(true)
        local.orderDetailLink
            .performOnBackOutOnMain(scheduler)
            .doOnError {
                Timber.e(it)
            }
            .subscribe({
                orderDetailLink.success(it)
            }, {
                handleError(orderDetailLink, it)
            }).addTo(compositeDisposable)
    }

    /**
     * Same local-link pattern; the sold-orders link arrives on orderSoldLink.
     */
    override fun fetchOrderSoldLink() {
        orderSoldLink.loading(true)
        local.orderSoldLink
            .performOnBackOutOnMain(scheduler)
            .doOnError {
                Timber.e(it)
            }
            .subscribe({
                orderSoldLink.success(it)
            }, {
                handleError(orderSoldLink, it)
            }).addTo(compositeDisposable)
    }

    /**
     * Same local-link pattern; the bought-orders link arrives on orderBoughtLink.
     */
    override fun fetchOrderBoughtLink() {
        orderBoughtLink.loading(true)
        local.orderBoughtLink
            .performOnBackOutOnMain(scheduler)
            .doOnError {
                Timber.e(it)
            }
            .subscribe({
                orderBoughtLink.success(it)
            }, {
                handleError(orderBoughtLink, it)
            }).addTo(compositeDisposable)
    }

    /**
     * Two different checkout links are read here and in fetchOriginalityCheckOutLink, and each is
     * published on its own subject.
     */
    override fun fetchCheckOutLink() {
        checkOutLink.loading(true)
        local.checkOutLink
            .performOnBackOutOnMain(scheduler)
            .doOnError {
                Timber.e(it)
            }
            .subscribe({
                checkOutLink.success(it)
            }, {
                handleError(checkOutLink, it)
            }).addTo(compositeDisposable)
    }

    /**
     * Last of the local-link fetchers, following the same loading, success and failure steps.
     */
    override fun fetchOriginalityCheckOutLink() {
        originalityCheckOutLink.loading(true)
        local.originalityCheckOutLink
            .performOnBackOutOnMain(scheduler)
            .doOnError {
                Timber.e(it)
            }
            .subscribe({
                originalityCheckOutLink.success(it)
            }, {
                handleError(originalityCheckOutLink, it)
            }).addTo(compositeDisposable)
    }

    /**
     * Takes no arguments; the profile to fetch is decided inside remote.getExtendedProfile.
     */
    override fun getExtendedProfile() {
        extendedProfileFetchResult.loading(true)
        remote.getExtendedProfile()
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                extendedProfileFetchResult.success(it)
            }, {
                handleError(extendedProfileFetchResult, it)
            }).addTo(compositeDisposable)
    }

    /**
     * Like sendPushPermissionState, this passes a raw String map to remote and reports only a
     * BaseBooleanResponse.
     */
    override fun sendPushId(request: HashMap<String, String>) {
        sendPushIdResult.loading(true)
        remote.sendPushId(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                sendPushIdResult.success(it)
            }, {
                handleError(sendPushIdResult, it)
            }).addTo(compositeDisposable)
    }

    /**
     * The logout request body goes to remote unchanged, and the outcome is published on
     * logutFetchResult.
     */
    override fun getLogOut(body: LogoutRequest) {
        logutFetchResult.loading(true)
        remote.getLogOut(body)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                logutFetchResult.success(it)
            }, {
                handleError(logutFetchResult, it)
            }).addTo(compositeDisposable)
    }

    /**
     * The url is passed as-is to remote.getDeeplinkUrl, whose name is cased differently from this
     * method's.
     */
    override fun getDeepLinkUrl(url: String) {
        deepLinkResult.loading(true)
        remote.getDeeplinkUrl(url)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                deepLinkResult.success(it)
            }, {
                handleError(deepLinkResult, it)
            }).addTo(compositeDisposable)
    }

    /**
     * The basket count arrives as a CardItemResponse on basketCountResult.
     */
    override fun getBasketCount() {
        basketCountResult.loading(true)
        remote.getBasketCount()
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                basketCountResult.success(it)
            }, {
                handleError(basketCountResult, it)
            }).addTo(compositeDisposable)
    }

    /**
     * The wallet amount arrives as a WalletNewAmountResponse on walletAmountResult.
     */
    override fun getWalletAmount() {
        walletAmountResult.loading(true)
        remote.getWalletAmount()
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                walletAmountResult.success(it)
            }, {
                handleError(walletAmountResult, it)
            }).addTo(compositeDisposable)
    }

    /**
     * The unread count arrives wrapped in the generic BaseResponse.
     */
    override fun getUnReadFeedCount() {
        unReadFeedCountResult.loading(true)
        remote.getUnReadFeedCount()
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                unReadFeedCountResult.success(it)
            }, {
                handleError(unReadFeedCountResult, it)
            }).addTo(compositeDisposable)
    }

    /**
     * Publishes the current user as a LoginResponse on getMeResult.
     */
    override fun getMe() {
        getMeResult.loading(true)
        remote.getMe()
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                getMeResult.success(it)
            }, {
                handleError(getMeResult, it)
            }).addTo(compositeDisposable)
    }

    /**
     * Pairing outcomes arrive as a BooleanOfferResponse on pairingToslaResult.
     */
    override fun pairingTosla(request: PairingToslaRequest) {
        pairingToslaResult.loading(true)
        remote.pairingTosla(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                pairingToslaResult.success(it)
            }, {
                handleError(pairingToslaResult, it)
            }).addTo(compositeDisposable)
    }

    /**
     * Called from every error callback in this class. It first emits failed(error) on the given
     * subject, so observers are told before anything is logged, and then writes the error's
     * localized message to Timber.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}

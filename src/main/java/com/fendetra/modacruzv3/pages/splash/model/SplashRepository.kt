/*
 * Splash-screen data layer that runs local-database and remote calls as Rx streams and publishes
 * each outcome on its own PublishSubject rather than returning it. Most action methods first mark
 * their subject as loading, then subscribe through performOnBackOutOnMain with the injected
 * scheduler. Each pushes success onto the subject and routes any error through handleError, which
 * marks the subject failed and logs. Observers must subscribe to a getter's subject before calling
 * the matching action, because a PublishSubject keeps no value for late subscribers. Every
 * subscription is added to the shared CompositeDisposable, so clearing it cancels calls still in
 * flight.
 */
package com.fendetra.modacruzv3.pages.splash.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.model.AuthenticateResponse
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.data.model.bebecruz.CruzLoginResponse
import com.fendetra.modacruzv3.data.model.deeplink.DeepLinkResponse
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.login.LoginResponse
import com.fendetra.modacruzv3.data.request.model.AuthenticateRequest
import com.fendetra.modacruzv3.data.request.model.FacebookAuthenticateRequest
import com.fendetra.modacruzv3.data.request.model.bebecruz.CruzLoginRequest

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import timber.log.Timber

class SplashRepository(
    private val local: SplashContract.Local,
    private val remote: SplashContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : SplashContract.Repository {

    /**
     * Each subject is created once per repository and the getters below return that same instance,
     * so all observers of one operation share a single stream across repeated requests.
     */
    private val appVersionResult: PublishSubject<Result<GeneralSetting>> = PublishSubject.create()
    private val loginFetchResult: PublishSubject<Result<LoginResponse>> = PublishSubject.create()
    private val deepLinkResult: PublishSubject<Result<DeepLinkResponse>> = PublishSubject.create()
    private val isInitDataSavedSuccessResult: PublishSubject<Result<String>> =
        PublishSubject.create()
    /**
     * Shared by checkInitDbInitialized and getDbVersion, so it carries either the table count as a
     * string or the stored database version, and observers must tell the two apart by value.
     */
    private val hasDatabaseInitializedBefore: PublishSubject<Result<String>> = PublishSubject.create()
    private val authenticateResult: PublishSubject<Result<AuthenticateResponse>> = PublishSubject.create()
    private val authenticateFacebookResult: PublishSubject<Result<AuthenticateResponse>> = PublishSubject.create()
    private val guestTokenResult: PublishSubject<Result<AuthenticateResponse>> = PublishSubject.create()
    private val refreshTokenResult: PublishSubject<Result<AuthenticateResponse>> = PublishSubject.create()
    private val cruzLoginResult: PublishSubject<Result<CruzLoginResponse>> = PublishSubject.create()
    private val getMeResult: PublishSubject<Result<LoginResponse>> = PublishSubject.create()


    /**
     * Reads only from local and emits no loading state, so observers see only success or failure.
     * doOnError logs the message, and handleError then logs it again.
     */
    override fun getAppVersion() {
        local.getAppVersion()
            .doOnError { error -> Timber.e(error.message) }
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                { generalSetting ->
                    getAppVersionResult().success(generalSetting)
                },
                { throwable -> handleError(getAppVersionResult(), throwable) }
            ).addTo(compositeDisposable)
    }

    override fun getAppVersionResult(): PublishSubject<Result<GeneralSetting>> {
        return appVersionResult
    }

    override fun getLoginFetchResult(): PublishSubject<Result<LoginResponse>> {
        return loginFetchResult
    }

    override fun getDeepLinkResult(): PublishSubject<Result<DeepLinkResponse>> {
        return deepLinkResult
    }

    override fun isInitDataSavedSuccessResult(): PublishSubject<Result<String>> {
        return isInitDataSavedSuccessResult
    }

    override fun getHasDatabaseInitializedBefore(): PublishSubject<Result<String>> {
        return hasDatabaseInitializedBefore
    }

    override fun getAuthenticateResult(): PublishSubject<Result<AuthenticateResponse>> {
        return authenticateResult
    }

    override fun getAuthenticateFacebookResult(): PublishSubject<Result<AuthenticateResponse>> {
        return authenticateFacebookResult
    }

    override fun getGuestTokenResult(): PublishSubject<Result<AuthenticateResponse>> {
        return guestTokenResult
    }

    override fun getRefreshTokenResult(): PublishSubject<Result<AuthenticateResponse>> {
        return refreshTokenResult
    }

    override fun getCruzLoginResult(): PublishSubject<Result<CruzLoginResponse>>
    {
        return cruzLoginResult
    }

    override fun getGetMeResult(): PublishSubject<Result<LoginResponse>> {
        return getMeResult
    }

    override fun cruzLogin(request: CruzLoginRequest)
    {
        // Loading is pushed before the remote call is subscribed, so on this subject it always
        // precedes the success or failure of the same request.
        getCruzLoginResult().loading(true)
        remote.cruzLogin(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                getCruzLoginResult().success(it)
            }, {
                handleError(getCruzLoginResult(), it)
            }).addTo(compositeDisposable)
    }

    override fun refreshToken()
    {
        getRefreshTokenResult().loading(true)
        // Takes no argument; whatever token the refresh uses is supplied inside remote.
        remote.refreshToken()
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                getRefreshTokenResult().success(it)
            }, {
                handleError(getRefreshTokenResult(), it)
            }).addTo(compositeDisposable)
    }

    override fun authenticate(request: AuthenticateRequest)
    {
        getAuthenticateResult().loading(true)
        remote.authenticate(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                getAuthenticateResult().success(it)
            }, {
                handleError(getAuthenticateResult(), it)
            }).addTo(compositeDisposable)
    }

    /**
     * Shares the response type with authenticate but has its own subject, so an observer can tell
     * which sign-in flow answered.
     */
    override fun authenticateFacebook(request: FacebookAuthenticateRequest)
    {
        getAuthenticateFacebookResult().loading(true)
        remote.authenticateFacebook(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                getAuthenticateFacebookResult().success(it)
            }, {
                handleError(getAuthenticateFacebookResult(), it)
            }).addTo(compositeDisposable)
    }

    override fun guestToken()
    {
        getGuestTokenResult().loading(true)
        // Success and failure both land on guestTokenResult, which is separate from the other
        // authentication subjects.
        remote.guestToken()
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                getGuestTokenResult().success(it)
            }, {
                handleError(getGuestTokenResult(), it)
            }).addTo(compositeDisposable)
    }

    override fun userLogin(loginMap: HashMap<String, Any>)
    {
        getLoginFetchResult().loading(true)
        // The map is forwarded unchanged as a named argument. Here doOnError follows
        // performOnBackOutOnMain, unlike getAppVersion, but either way the error is logged and
        // then handed to handleError.
        remote.userLogin(loginMap = loginMap)
            .performOnBackOutOnMain(scheduler)
            .doOnError { error -> Timber.e(error.message) }
            .subscribe(
                { loginResponse ->
                    getLoginFetchResult().success(loginResponse)
                },
                { throwable -> handleError(getLoginFetchResult(), throwable) }
            ).addTo(compositeDisposable)
    }

    override fun getDeepLinkUrl(url: String) {
        getDeepLinkResult().loading(true)
        // The url is passed straight through to the remote lookup, and the deep-link response goes
        // to its own subject.
        remote.getDeeplinkUrl(url)
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                { deepLinkResponse ->
                    getDeepLinkResult().success(deepLinkResponse)
                },
                { throwable -> handleError(getDeepLinkResult(), throwable) }
            ).addTo(compositeDisposable)
    }

    /**
     * This reports loading, then either success with the saved version string or a failure. A
     * failure comes from the request, the clear, the save, or the 40000 ms timeout.
     */
    override fun getAndSetInitData() {
        isInitDataSavedSuccessResult().loading(true)
        // The clear and the save run inside map, as part of the stream, rather than in the
        // subscriber. Because of this, a throw from either becomes an ordinary stream error that
        // reaches handleError.
        remote.getInitData()
            .map {
                // clear all tables before saving new init data
                local.clearAllTables()
                // saveInitData runs only after clearAllTables has returned. If the save throws,
                // the tables have already been cleared by the time the failure is reported.
                local.saveInitData(it)
                // The same init-data object is passed downstream, so the subscriber can read its
                // version after the save.
                it
            }
            .timeout(40000L, TimeUnit.MILLISECONDS)
            .doOnError { t -> Timber.e(t) }
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                { initData ->
                    PrefUtil.putString(PrefUtil.DB_VERSION, initData.version!!)
                    // The version is written to PrefUtil under DB_VERSION before success is
                    // emitted, so an observer reacting to success can already read it from
                    // preferences.
                    isInitDataSavedSuccessResult().success(initData.version!!)
                },
                { throwable -> handleError(isInitDataSavedSuccessResult(), throwable) }
            ).addTo(compositeDisposable)
    }

    /**
     * Waits 500 ms after the count arrives before acting on it. A count of 3 chains into
     * getDbVersion, so the subject receives the stored version string. A count of 0 or less is
     * sent as text, for example "0".
     */
    override fun checkInitDbInitialized() {
        local.checkDbInitialized()
            .delay(
                500L,
                TimeUnit.MILLISECONDS
            )
            .doOnError { t -> Timber.e(t.message) }
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                { isDbInitialized ->
                    if (isDbInitialized > 0)
                        // Starts a second, nested subscription whose result goes to the same
                        // subject and which is also added to the shared CompositeDisposable.
                        getDbVersion()
                    else
                        getHasDatabaseInitializedBefore().success(isDbInitialized.toString())
                },
                { throwable -> handleError(getHasDatabaseInitializedBefore(), throwable) }
            ).addTo(compositeDisposable)
    }

    override fun getDbVersion() {
        local.getDbVersion()
            .doOnError { error -> Timber.e(error.message) }
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                { dbVersion -> getHasDatabaseInitializedBefore().success(dbVersion) },
                { throwable -> handleError(getHasDatabaseInitializedBefore(), throwable) }
            ).addTo(compositeDisposable)
    }

    /**
     * Writes to its own subject even though it carries the same LoginResponse type as userLogin,
     * so the two requests are observed separately.
     */
    override fun getMe()
    {
        getGetMeResult().loading(true)
        remote.getMe()
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                {
                    getGetMeResult().success(it)
                },
                {
                    handleError(getGetMeResult(), it)
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Generic over T so every subject type can reuse it. The subject is marked failed before
     * logging, and the message logged is the throwable's localized message.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }

}

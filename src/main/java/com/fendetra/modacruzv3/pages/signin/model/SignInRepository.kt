/*
 * Runs the sign-in page's login, registration, password, coupon and token calls, and reports each
 * outcome on a matching PublishSubject of Result. Most methods first emit loading(true) on their
 * subject. They then subscribe to a remote or local source through performOnBackOutOnMain with the
 * injected Scheduler. Success values go straight to the subject, and errors go through
 * handleError. Every subscription joins the shared CompositeDisposable, so disposing it ends all
 * pending calls. Because PublishSubjects do not replay, observers must subscribe before a method
 * is called or they miss its emissions.
 */
package com.fendetra.modacruzv3.pages.signin.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.model.AuthenticateResponse
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.login.LoginResponse
import com.fendetra.modacruzv3.data.request.model.AuthenticateRequest
import com.fendetra.modacruzv3.data.request.model.FacebookAuthenticateRequest
import com.fendetra.modacruzv3.data.request.model.ForgotPasswordRequest
import com.fendetra.modacruzv3.data.request.model.RegisterRequestNew
import com.fendetra.modacruzv3.data.request.model.RenewPasswordRequest

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.HashMap

import timber.log.Timber

class SignInRepository(
    private val remote: SignInDataContract.Remote,
    private val local: SignInDataContract.Local,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : SignInDataContract.Repository {

    /**
     * Each subject carries the loading, success and failure states of one operation, and only the
     * emissions after an observer subscribes reach that observer.
     */
    override val couponPriceResult = PublishSubject.create<Result<String>>()
    override val sendMailResult = PublishSubject.create<Result<AuthenticateResponse>>()
    override val loginFetchResult = PublishSubject.create<Result<LoginResponse>>()
    override val checkStatusResult = PublishSubject.create<Result<BaseBooleanResponse>>()
    override val reNewPasswordResult = PublishSubject.create<Result<BaseBooleanResponse>>()
    override val authenticateResult = PublishSubject.create<Result<AuthenticateResponse>>()
    /**
     * Both authenticateFacebook and authenticateHuawei emit here, so an observer cannot tell from
     * the stream alone which call produced a given result.
     */
    override val authenticateFacebookResult = PublishSubject.create<Result<AuthenticateResponse>>()
    override val guestTokenResult = PublishSubject.create<Result<AuthenticateResponse>>()
    override val registerFBActionResult = PublishSubject.create<Result<AuthenticateResponse>>()

    /**
     * Emits loading(true), then, when the remote call finishes, either success(response) or, via
     * handleError, failed(error) on guestTokenResult; the other methods follow the same sequence
     * with their own subject.
     */
    override fun guestToken() {
        guestTokenResult.loading(true)

        remote.guestToken()
            .performOnBackOutOnMain(scheduler)
            .subscribe({ guestTokenResult.success(it) }, { handleError(guestTokenResult, it) })
            .addTo(compositeDisposable)
    }

    override fun registerWithFBUser(registerRequest: RegisterRequestNew) {
        registerFBActionResult.loading(true)

        remote.registerUserWithFacebook(registerRequest)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ registerFBActionResult.success(it) }, { handleError(registerFBActionResult, it) })
            .addTo(compositeDisposable)
    }

    override fun authenticate(request: AuthenticateRequest) {
        authenticateResult.loading(true)

        remote.authenticate(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ authenticateResult.success(it) }, { handleError(authenticateResult, it) })
            .addTo(compositeDisposable)
    }

    override fun authenticateFacebook(request: FacebookAuthenticateRequest) {
        authenticateFacebookResult.loading(true)

        remote.authenticateFacebook(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ authenticateFacebookResult.success(it) }, { handleError(authenticateFacebookResult, it) })
            .addTo(compositeDisposable)
    }

    /**
     * Reports on authenticateFacebookResult rather than on its own subject, so running this
     * alongside authenticateFacebook interleaves both outcomes on one stream.
     */
    override fun authenticateHuawei(request: HashMap<String, String>) {
        authenticateFacebookResult.loading(true)

        remote.authenticateHuawei(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ authenticateFacebookResult.success(it) }, { handleError(authenticateFacebookResult, it) })
            .addTo(compositeDisposable)
    }

    override fun reNewPassword(request: RenewPasswordRequest) {
        reNewPasswordResult.loading(true)

        remote.reNewPassword(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ reNewPasswordResult.success(it) }, { handleError(reNewPasswordResult, it) })
            .addTo(compositeDisposable)
    }

    override fun sendForgotMail(forgotPasswordRequest: ForgotPasswordRequest) {
        sendMailResult.loading(true)

        remote.sendForgotMail(forgotPasswordRequest)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ sendMailResult.success(it) }, { handleError(sendMailResult, it) })
            .addTo(compositeDisposable)
    }

    /**
     * Unlike the other methods this emits no loading state first, so checkStatusResult observers
     * see only a success or a failure.
     */
    override fun checkFacebookIdStatus(request: HashMap<String, String>) {
        remote.checkFacebookIdStatus(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ checkStatusResult.success(it) }, { handleError(checkStatusResult, it) })
            .addTo(compositeDisposable)
    }

    /**
     * The only call served by the local source instead of the remote one; it still reports through
     * the same loading, success and failure sequence.
     */
    override fun getCouponPrice() {
        couponPriceResult.loading(true)

        local.getCouponPrice()
            .performOnBackOutOnMain(scheduler)
            .subscribe({ couponPriceResult.success(it) }, { handleError(couponPriceResult, it) })
            .addTo(compositeDisposable)
    }

    override fun userLogin(loginMap: HashMap<String, Any>) {
        // An empty map returns before anything is emitted, so observers of loginFetchResult get no
        // loading, success or failure for that call.
        if (loginMap.isEmpty()) return

        loginFetchResult.loading(true)

        remote.login(loginMap)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ loginFetchResult.success(it) }, { handleError(loginFetchResult, it) })
            .addTo(compositeDisposable)

    }

    /**
     * Every method's error callback ends here, so each failure is logged through Timber and then
     * emitted with failed on the subject that the caller passed in.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        Timber.e(error.localizedMessage)
        result.failed(error)
    }


}

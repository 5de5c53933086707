/*
 * Forwards sign-in, Facebook, Huawei, guest-token, password-reset and coupon requests to the
 * repository, and publishes the repository's result streams as LiveData. The action methods return
 * nothing. Each outcome arrives later on the matching LiveData property, so the UI observes those
 * properties to see results. The credential and social-profile fields are mutable state that the
 * UI sets and reads; this class never reads them itself. All result LiveData share one
 * CompositeDisposable, which onCleared clears.
 */
package com.fendetra.modacruzv3.pages.signin.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.model.AuthenticateResponse
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.login.LoginResponse
import com.fendetra.modacruzv3.data.request.model.AuthenticateRequest
import com.fendetra.modacruzv3.data.request.model.FacebookAuthenticateRequest
import com.fendetra.modacruzv3.data.request.model.ForgotPasswordRequest
import com.fendetra.modacruzv3.data.request.model.RegisterRequestNew
import com.fendetra.modacruzv3.data.request.model.RenewPasswordRequest
import com.fendetra.modacruzv3.pages.signin.model.SignInDataContract

import io.reactivex.disposables.CompositeDisposable

class SignInViewModel(
    private val repository: SignInDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Returns the same repository instance this ViewModel was constructed with.
     */
    fun getRepository() = repository

    // Login state and credentials
    var isFacebookLogin: Boolean = false
    /**
     * Null until the UI assigns them; nothing here validates or resets them.
     */
    var username: String? = null
    var password: String? = null

    // Facebook user info
    var fbName: String? = null
    var fbEmail: String? = null
    var fbImage: String? = null
    var fbToken: String? = null
    var fbId: String? = null

    // Huawei user info
    var hiName: String? = null
    var hiMail: String? = null
    var hiImage: String? = null

    /**
     * Each result property is lazy: the repository stream is converted with the shared
     * compositeDisposable only on first access. Later reads return that same LiveData.
     */
    val loginResult: LiveData<Result<LoginResponse>> by lazy {
        repository.loginFetchResult.toLiveData(compositeDisposable)
    }

    val couponPriceResult: LiveData<Result<String>> by lazy {
        repository.couponPriceResult.toLiveData(compositeDisposable)
    }

    val sendMailResult: LiveData<Result<AuthenticateResponse>> by lazy {
        repository.sendMailResult.toLiveData(compositeDisposable)
    }

    /**
     * Reports the outcome of checkFBIdStatus, and is fed by the repository's checkStatusResult
     * stream.
     */
    val checkFBIdResult: LiveData<Result<BaseBooleanResponse>> by lazy {
        repository.checkStatusResult.toLiveData(compositeDisposable)
    }

    val reNewPasswordResult: LiveData<Result<BaseBooleanResponse>> by lazy {
        repository.reNewPasswordResult.toLiveData(compositeDisposable)
    }

    val authenticateResult: LiveData<Result<AuthenticateResponse>> by lazy {
        repository.authenticateResult.toLiveData(compositeDisposable)
    }

    val authenticateFacebookResult: LiveData<Result<AuthenticateResponse>> by lazy {
        repository.authenticateFacebookResult.toLiveData(compositeDisposable)
    }

    val guestTokenResult: LiveData<Result<AuthenticateResponse>> by lazy {
        repository.guestTokenResult.toLiveData(compositeDisposable)
    }

    val registerFBResult: LiveData<Result<AuthenticateResponse>> by lazy {
        repository.registerFBActionResult.toLiveData(compositeDisposable)
    }

    fun registerWithFBUser(registerRequest: RegisterRequestNew)
    {
        repository.registerWithFBUser(registerRequest)
    }

    fun guestToken()
    {
        repository.guestToken()
    }

    fun reNewPassword(request: RenewPasswordRequest) {
        repository.reNewPassword(request)
    }

    fun sendMail(forgotPasswordRequest: ForgotPasswordRequest) {
        repository.sendForgotMail(forgotPasswordRequest)
    }

    fun getCouponPrice(){
        repository.getCouponPrice()
    }

    /**
     * The map is handed on unchanged, so its keys must match what the repository's userLogin
     * expects.
     */
    fun login(loginMap: HashMap<String, Any>) {
        repository.userLogin(loginMap)
    }

    fun authenticate(request: AuthenticateRequest)
    {
        repository.authenticate(request)
    }

    fun authenticateFacebook(request: FacebookAuthenticateRequest)
    {
        repository.authenticateFacebook(request)
    }

    /**
     * No LiveData property here is named for Huawei; which stream carries this result is up to the
     * repository.
     */
    fun authenticateHuawei(request: HashMap<String,String>)
    {
        repository.authenticateHuawei(request)
    }

    fun checkFBIdStatus(request: HashMap<String,String>)
    {
        repository.checkFacebookIdStatus(request)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every Disposable held by the shared compositeDisposable. This runs before the
        // sign-in component teardown on the next line.
        compositeDisposable.clear()
        ComponentManager.destroySignInComponent()
    }

}

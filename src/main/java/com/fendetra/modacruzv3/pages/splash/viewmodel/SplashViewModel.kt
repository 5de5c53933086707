/*
 * Sits between the splash screen and its repository. Action methods such as authenticate,
 * guestToken or getAppVersion pass straight to the repository and return nothing. Each result
 * property turns one repository stream into LiveData for the screen to observe, so callers learn
 * outcomes only by observing those properties. All conversions share the injected
 * CompositeDisposable, which onCleared clears while also tearing down the splash component through
 * ComponentManager.
 */
package com.fendetra.modacruzv3.pages.splash.viewmodel

import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.data.request.model.AuthenticateRequest
import com.fendetra.modacruzv3.data.request.model.FacebookAuthenticateRequest
import com.fendetra.modacruzv3.data.request.model.bebecruz.CruzLoginRequest
import com.fendetra.modacruzv3.pages.splash.model.SplashContract

import io.reactivex.disposables.CompositeDisposable

import java.util.HashMap

class SplashViewModel(private val repo: SplashContract.Repository,
                      private val compositeDisposable: CompositeDisposable): ViewModel() {

    var isFacebookLogin = false

    /**
     * Each result property is built with lazy, so its stream is converted and tied to
     * compositeDisposable only on first read, and only once per view model. A property the screen
     * never reads is never subscribed.
     */
    val deepLinkResult by lazy { repo.getDeepLinkResult().toLiveData(compositeDisposable) }

    val initDataResultModelObject by lazy {
        repo.isInitDataSavedSuccessResult().toLiveData(compositeDisposable)
    }

    val appVersionResult by lazy {
        repo.getAppVersionResult().toLiveData(compositeDisposable)
    }

    val hasDatabaseInitializedBefore by lazy {
        repo.getHasDatabaseInitializedBefore().toLiveData(compositeDisposable)
    }

    val authenticateResult by lazy {
        repo.getAuthenticateResult().toLiveData(compositeDisposable)
    }

    val authenticateFacebookResult by lazy {
        repo.getAuthenticateFacebookResult().toLiveData(compositeDisposable)
    }

    val guestTokenResult by lazy {
        repo.getGuestTokenResult().toLiveData(compositeDisposable)
    }

    val refreshTokenResult by lazy {
        repo.getRefreshTokenResult().toLiveData(compositeDisposable)
    }

    val cruzLoginResult by lazy {
        repo.getCruzLoginResult().toLiveData(compositeDisposable)
    }

    val getMeResult by lazy {
        repo.getGetMeResult().toLiveData(compositeDisposable)
    }

    fun getMe(){
        repo.getMe()
    }

    fun cruzLogin(request: CruzLoginRequest){
        repo.cruzLogin(request)
    }

    fun authenticate(request: AuthenticateRequest){
        repo.authenticate(request)
    }

    fun authenticateFacebook(request: FacebookAuthenticateRequest){
        repo.authenticateFacebook(request)
    }

    fun guestToken(){
        repo.guestToken()
    }

    fun refreshToken(){
        repo.refreshToken()
    }

    fun checkInitDbInitialized(){
        repo.checkInitDbInitialized()
    }

    fun getInitDbFromRemote(){
        repo.getAndSetInitData()
    }

    fun getAppVersion(){
        repo.getAppVersion()
    }

    /**
     * The map is handed over as is, so its keys and value types must be ones that the repository's
     * userLogin accepts.
     */
    fun login(loginMap: HashMap<String, Any>) {
        repo.userLogin(loginMap)
    }

    fun getDeepLinkUrl(url: String){
        repo.getDeepLinkUrl(url)
    }

    /**
     * clear disposes every subscription added so far but, unlike dispose, leaves the container
     * usable. This matters because the factory hands the same instance to every view model it
     * creates.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroySplashComponent()
    }
}

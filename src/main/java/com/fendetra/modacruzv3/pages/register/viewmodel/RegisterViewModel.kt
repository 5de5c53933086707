/*
 * Keeps the registration screen's state and passes screen actions on to
 * RegisterContract.Repository. The action methods return nothing, and the view reads outcomes from
 * LiveData properties, each built lazily from one repository result stream. Typed usernames go
 * through a relay, so configureAutoComplete must run before input arrives. onCleared clears the
 * CompositeDisposable and then destroys the register component.
 */
package com.fendetra.modacruzv3.pages.register.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.jakewharton.rxrelay2.PublishRelay
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.model.AuthenticateResponse
import com.fendetra.modacruzv3.core.model.SuggestedUserNameResponse
import com.fendetra.modacruzv3.core.model.UserNameValidation
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestedKeywordResultResponse
import com.fendetra.modacruzv3.data.request.model.FacebookAuthenticateRequest
import com.fendetra.modacruzv3.data.request.model.RegisterRequestNew
import com.fendetra.modacruzv3.data.request.model.SetSelectedRootRequest
import com.fendetra.modacruzv3.pages.register.model.RegisterContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

class RegisterViewModel(private val repo : RegisterContract.Repository,
                        private val compositeDisposable: CompositeDisposable) : ViewModel() {


    /**
     * A PublishRelay never terminates and does not replay, so text accepted before
     * configureAutoComplete subscribes is lost.
     */
    private val autoCompletePublishSubject = PublishRelay.create<String>()

    /**
     * These are mutable holders for sign-up data that are set from outside; no code in this class
     * reads or writes them.
     */
    var hiName: String? = null
    var hiMail: String? = null
    var hiImage: String? = null
    var fbToken: String? = null
    var fbName: String? = null
    var fbImage: String? = null
    var fbEmail: String? = null
    var fbId: String? = null
    var facebookID: String? = null
    var facebookToken: String? = null
    var isFbRegistration: Boolean = false
    var userNameValid: Boolean = false

    /**
     * Each property is built on first read and then cached, so every observer gets the same
     * LiveData and the repository stream is converted only once.
     */
    val registerResult : LiveData<Result<AuthenticateResponse>> by lazy {
        repo.getRegisterActionResult().toLiveData(compositeDisposable)
    }

    val registerFBResult : LiveData<Result<AuthenticateResponse>> by lazy {
        repo.getRegisterFBActionResult().toLiveData(compositeDisposable)
    }

    val usernameCheckResult : LiveData<Result<UserNameValidation>> by lazy {
        repo.getUsernameCheckActionResult().toLiveData(compositeDisposable)
    }

    val searchResult : LiveData<Result<SuggestedKeywordResultResponse>> by lazy {
        repo.getSearchResults().toLiveData(compositeDisposable)
    }

    val suggestedUserNameResult : LiveData<Result<SuggestedUserNameResponse>> by lazy {
        repo.getSuggestedUserNameResult().toLiveData(compositeDisposable)
    }

    val authenticateFacebookResult : LiveData<Result<AuthenticateResponse>> by lazy {
        repo.getAuthenticateFacebookResult().toLiveData(compositeDisposable)
    }

    // Checks the typed username once input has settled for 300 ms
    fun configureAutoComplete() {
        // Typing b, bo, bob within 300 ms emits only bob, and settling on bob again right after
        // suppresses a second check. Empty text is dropped, including input that was only spaces
        // before trimming.
        autoCompletePublishSubject.debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .filter{it.isNotEmpty()}
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                    // observeOn makes this run on the main thread, so the repository call starts
                    // there.
                    result -> checkUserNameExist(result)
            }, {
                    // Errors are only logged, and after one the subscription ends, so later input
                    // is no longer checked.
                    throwable -> Timber.w(throwable, "Failed to get search results")
            })
    }

    fun onOmnibarInputStateChanged(query : String){
        // Trimming makes " bob " and "bob" equal, so padding changes alone do not trigger a new
        // check.
        autoCompletePublishSubject.accept(query.trim())
    }


    fun getSearchResult(queryTxt: String){

        // Empty text makes no repository call, so searchResult gets nothing for it, while
        // whitespace-only text is not empty and is sent.
        if(queryTxt.isEmpty()){
            return
        }

        repo.getKeySuggestion(queryTxt =queryTxt)
    }

    fun checkUserNameExist(username: String){
        repo.checkUserNameExist(username = username)
    }

    fun registerUser(registerRequest: RegisterRequestNew){
        repo.registerUser(registerRequest = registerRequest)
    }

    fun setApplicationGenderMode(request: SetSelectedRootRequest){
        repo.setSelectedApplicationGenderMode(request)
    }

    fun registerWithFBUser(registerRequest: RegisterRequestNew){
        return repo.registerWithFBUser(registerRequest = registerRequest)
    }

    fun getSuggestedUserName(keyword: String){
        repo.getSuggestedUserName(keyword = keyword)
    }

    fun authenticateFacebook(request: FacebookAuthenticateRequest){
        repo.authenticateFacebook(request = request)
    }

    /**
     * clear disposes the held subscriptions but leaves the container reusable, and the register
     * component is destroyed only after that.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()

        ComponentManager.destroyRegisterComponent()
    }
}

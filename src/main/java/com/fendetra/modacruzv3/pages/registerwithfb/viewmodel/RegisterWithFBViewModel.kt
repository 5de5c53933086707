/*
 * Exposes a registration repository to a screen: four lazily created LiveData properties wrap the
 * repository's result streams, each converted with the shared CompositeDisposable, while action
 * methods only forward requests to the repository, whose replies then arrive on the matching
 * LiveData. Username input passes through a relay, is stripped of whitespace, and, once
 * configureAutoComplete has subscribed, is debounced into username-existence checks. Clearing the
 * view model clears the disposable and destroys the registration component.
 */
package com.fendetra.modacruzv3.pages.registerwithfb.viewmodel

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
import com.fendetra.modacruzv3.data.request.model.RegisterRequestNew
import com.fendetra.modacruzv3.pages.registerwithfb.model.RegisterWithFBContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

class RegisterWithFBViewModel(
    private val repo: RegisterWithFBContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {
    /**
     * Built on first access, so the stream is subscribed only once an observer reads this
     * property.
     */
    val registerResult: LiveData<Result<AuthenticateResponse>> by lazy {
        repo.getRegisterActionResult().toLiveData(compositeDisposable)
    }
    val usernameCheckResult: LiveData<Result<UserNameValidation>> by lazy {
        repo.getUsernameCheckActionResult().toLiveData(compositeDisposable)
    }
    val searchResult: LiveData<Result<SuggestedKeywordResultResponse>> by lazy {
        repo.getSearchResults().toLiveData(compositeDisposable)
    }
    val suggestedUserNameResult: LiveData<Result<SuggestedUserNameResponse>> by lazy {
        repo.getSuggestedUserNameResult().toLiveData(compositeDisposable)
    }

    fun configureAutoComplete() {
        // Waits for 300 ms without new input, drops a value equal to the previous one and skips
        // empty strings, then checks the username on the main thread. For example, typing "jo"
        // then "john" quickly checks only "john".
        autoCompletePublishSubject.debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .filter { it.isNotEmpty() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ key ->
                checkUserNameExist(key)
            }, { throwable ->
                Timber.w(throwable, "Failed to get search results")
            })
    }


    /**
     * Initialized at construction, so calling configureAutoComplete after the view model exists
     * finds the relay ready.
     */
    private val autoCompletePublishSubject = PublishRelay.create<String>()

    fun onOmnibarInputStateChanged(query: String) {
        // Removes every whitespace character, so "jo hn\t" becomes "johnn" minus spaces, "john";
        // input of only spaces becomes empty and the filter drops it.
        autoCompletePublishSubject.accept(query.replace(Regex("\\s"), ""))
    }

    fun checkUserNameExist(username: String) {
        repo.checkUserNameExist(username)
    }

    fun registerUserWithFacebook(registerRequest: RegisterRequestNew) {
        repo.registerUserWithFacebook(registerRequest)
    }

    fun getSuggestedUserName(keyword: String) {
        repo.getSuggestedUserName(keyword)
    }

    fun getSearchResult(queryTxt: String) {
        // An empty query never reaches the repository.
        if (queryTxt.isEmpty()) return
        repo.getKeySuggestion(queryTxt)

    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes the current subscriptions but leaves the container usable, unlike
        // dispose().
        compositeDisposable.clear()
        ComponentManager.destroyRegisterWithFBComponent()
    }

}

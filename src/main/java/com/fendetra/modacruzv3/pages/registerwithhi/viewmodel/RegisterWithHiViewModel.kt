/*
 * Exposes the registration screen's repository results as LiveData and forwards user actions to
 * the repository. Each result stream is converted on first access and tied to the shared
 * compositeDisposable, which onCleared clears before destroying the component. Typed username text
 * enters through onOmnibarInputStateChanged, loses its whitespace, and passes through the pipeline
 * built by configureAutoComplete, which ends in checkUserNameExist. configureAutoComplete must run
 * first, or the relay drops the text.
 */
package com.fendetra.modacruzv3.pages.registerwithhi.viewmodel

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
import com.fendetra.modacruzv3.pages.registerwithhi.model.RegisterWithHiContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

class RegisterWithHiViewModel(
    private val repo: RegisterWithHiContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Lazy, so the repository stream is converted only when the screen first reads this property,
     * and later reads return the same LiveData.
     */
    val registerResult: LiveData<Result<AuthenticateResponse>> by lazy {
        repo.registerActionResult.toLiveData(compositeDisposable)
    }

    val usernameCheckResult: LiveData<Result<UserNameValidation>> by lazy {
        repo.usernameCheckActionResult.toLiveData(compositeDisposable)
    }

    val searchResult: LiveData<Result<SuggestedKeywordResultResponse>> by lazy {
        repo.searchResults.toLiveData(compositeDisposable)
    }

    val suggestedUserNameResult: LiveData<Result<SuggestedUserNameResponse>> by lazy {
        repo.suggestedUserNameResult.toLiveData(compositeDisposable)
    }

    /**
     * A relay, unlike a subject, cannot be ended by an error or completion; with no subscriber,
     * any value it accepts is discarded.
     */
    private val autoCompletePublishSubject: PublishRelay<String> = PublishRelay.create()


    fun configureAutoComplete() {
        // Waits for 300 ms without new input, skips a name equal to the last one passed on, and
        // drops empty text, so typing "ab" then "abc" quickly gives one check, for "abc".
        autoCompletePublishSubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .filter { it.isNotEmpty() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ query ->

                checkUserNameExist(query)

            }, {
                Timber.w(it, "Failed to get search results")
            })
    }

    fun checkUserNameExist(username:String){
        repo.checkUserNameExist(username)
    }

    fun registerUserWithHuawei(registerRequest: RegisterRequestNew){
        repo.registerUserWithHuawei(registerRequest)
    }

    fun getSuggestedUserName(keyword: String){
        repo.getSuggestedUserName(keyword)
    }

    fun getSearchResult(queryTxt: String) {
        if (queryTxt.isEmpty())
            return
        repo.getKeySuggestion(queryTxt)
    }

    override fun onCleared() {
        super.onCleared()
        // Clears rather than disposes, so the same container can still take new subscriptions.
        compositeDisposable.clear()
        ComponentManager.destroyRegisterWithHiComponent()
    }

    fun onOmnibarInputStateChanged(query: String) {

        // Removes every whitespace character, so "jo hn " becomes "john" before debounce and the
        // duplicate check see it.
        val username = query.replace("\\s".toRegex(), "")
        autoCompletePublishSubject.accept(username)
    }

}

/*
 * Runs the Facebook registration requests and republishes their outcome as Result events on four
 * PublishSubjects, one per action. Each action method first emits loading(true) on its subject. It
 * then subscribes to the matching Remote Single with the injected Scheduler and sends success, or
 * failure through handleError, to that same subject. Every subscription is added to the shared
 * CompositeDisposable, so whoever clears it drops all pending requests.
 */
package com.fendetra.modacruzv3.pages.registerwithfb.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.model.AuthenticateResponse
import com.fendetra.modacruzv3.core.model.SuggestedUserNameResponse
import com.fendetra.modacruzv3.core.model.UserNameValidation
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestedKeywordResultResponse
import com.fendetra.modacruzv3.data.request.model.RegisterRequestNew

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class RegisterWithFBRepository constructor(private val remote: RegisterWithFBContract.Remote,
                                           private val scheduler: Scheduler,
                                           private val compositeDisposable: CompositeDisposable) : RegisterWithFBContract.Repository {

    /**
     * PublishSubjects keep no past values. An observer that subscribes after an action has started
     * misses its loading event and possibly its result, so the view model must subscribe before
     * calling any action.
     */
    private val registerActionResult: PublishSubject<Result<AuthenticateResponse>> = PublishSubject.create()
    private val usernameCheckActionResult: PublishSubject<Result<UserNameValidation>> = PublishSubject.create()
    private val searchResults: PublishSubject<Result<SuggestedKeywordResultResponse>> = PublishSubject.create()
    private val suggestedUserNameResult: PublishSubject<Result<SuggestedUserNameResponse>> = PublishSubject.create()

    override fun getRegisterActionResult(): PublishSubject<Result<AuthenticateResponse>> {
        return registerActionResult
    }

    override fun getUsernameCheckActionResult(): PublishSubject<Result<UserNameValidation>> {
        return usernameCheckActionResult
    }

    override fun getSearchResults(): PublishSubject<Result<SuggestedKeywordResultResponse>> {
        return searchResults
    }

    override fun getSuggestedUserNameResult(): PublishSubject<Result<SuggestedUserNameResponse>> {
        return suggestedUserNameResult
    }

    /**
     * Duplicate calls start independent requests that all report to the same subject in completion
     * order. For example, suggestions for "an" that finish after those for "ann" are delivered
     * last and replace the newer ones for observers.
     */
    override fun getSuggestedUserName(keyword: String) {
        getSuggestedUserNameResult().loading(true)
        remote.getSuggestedUserName(keyword)
                .performOnBackOutOnMain(scheduler)
                .subscribe({ response ->
                    getSuggestedUserNameResult().success(response)
                }, { e -> handleError(getSuggestedUserNameResult(), e) }).addTo(compositeDisposable)
    }

    /**
     * loading(true) is called before the request is subscribed, so observers see the loading event
     * ahead of any success or failure.
     */
    override fun getKeySuggestion(queryTxt: String) {
        getSearchResults().loading(true)
        remote.searchResult(queryTxt)
                .performOnBackOutOnMain(scheduler)
                .subscribe({ response ->
                    getSearchResults().success(response)
                }, { e -> handleError(getSearchResults(), e) })
                .addTo(compositeDisposable)
    }

    /**
     * The registration outcome is observable only through getRegisterActionResult. Nothing is
     * returned to the caller, and errors are not rethrown.
     */
    override fun registerUserWithFacebook(registerRequest: RegisterRequestNew) {
        getRegisterActionResult().loading(true)
        remote.registerUserWithFacebook(registerRequest)
                .performOnBackOutOnMain(scheduler)
                .subscribe({ response ->
                    getRegisterActionResult().success(response)
                }, { e -> handleError(getRegisterActionResult(), e) })
                .addTo(compositeDisposable)
    }

    /**
     * Reaching the success branch only means the call completed; whether the name is available is
     * carried inside the UserNameValidation. A failing Single goes to handleError instead.
     */
    override fun checkUserNameExist(username: String) {
        getUsernameCheckActionResult().loading(true)
        remote.checkUserNameExist(username)
                .performOnBackOutOnMain(scheduler)
                .subscribe({ validation ->
                    getUsernameCheckActionResult().success(validation)
                }, { e -> handleError(getUsernameCheckActionResult(), e) })
                .addTo(compositeDisposable)
    }

    /**
     * The failure is published before logging, so observers receive it regardless of logging.
     * Timber receives only the localized message, not the stack trace.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }

}

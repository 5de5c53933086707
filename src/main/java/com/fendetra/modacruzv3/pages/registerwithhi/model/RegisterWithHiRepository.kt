/*
 * Turns the Remote's one-shot Singles into streams of Result updates. Each request method first
 * marks its subject as loading, then subscribes to the Remote call using the injected Scheduler's
 * threading, then pushes either success or the Throwable through handleError. Every subscription
 * is added to the shared CompositeDisposable. Disposing or clearing it from outside abandons
 * pending requests, and their results never reach the subjects.
 */
package com.fendetra.modacruzv3.pages.registerwithhi.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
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

class RegisterWithHiRepository constructor(
    private val remote: RegisterWithHiContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) :
    RegisterWithHiContract.Repository {

    /**
     * These subjects replay nothing, so an observer that subscribes after a request finishes
     * misses both its loading and its final Result. Concurrent calls to one method share its
     * subject, so their results arrive in completion order, not call order.
     */
    override val searchResults: PublishSubject<Result<SuggestedKeywordResultResponse>> = PublishSubject.create()
    override val registerActionResult = PublishSubject.create<Result<AuthenticateResponse>>()
    override val usernameCheckActionResult = PublishSubject.create<Result<UserNameValidation>>()
    override val suggestedUserNameResult = PublishSubject.create<Result<SuggestedUserNameResponse>>()

    override fun getSuggestedUserName(keyword: String) {
        // A Single ends in exactly one of its two callbacks. Each call therefore produces one
        // loading update followed by either one success or one failed update on the same subject.
        suggestedUserNameResult.loading(true)
        remote.getSuggestedUserName(keyword)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                suggestedUserNameResult.success(it)
            }, {
                handleError(suggestedUserNameResult, it)
            })
            .addTo(compositeDisposable)
    }


    override fun getKeySuggestion(queryTxt: String) {
        searchResults.loading(true)
        remote.searchResult(queryTxt)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                searchResults.success(it)
            }, {
                handleError(searchResults, it)
            })
            .addTo(compositeDisposable)
    }

    override fun registerUserWithHuawei(registerRequest: RegisterRequestNew) {
        registerActionResult.loading(true)
        remote.registerUserWithHuawei(registerRequest)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                registerActionResult.success(it)
            }, {
                handleError(registerActionResult, it)
            })
            .addTo(compositeDisposable)
    }

    override fun checkUserNameExist(username: String) {
        usernameCheckActionResult.loading(true)
        remote.checkUserNameExist(username)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                usernameCheckActionResult.success(it)
            }, {
                handleError(usernameCheckActionResult, it)
            })
            .addTo(compositeDisposable)
    }

    /**
     * The failure is pushed to the caller's subject before it is logged. Only the localized
     * message goes to Timber, without the throwable's stack trace.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}

/*
 * Each action method emits a loading event on its subject, subscribes to the matching remote
 * Single and adds the subscription to the shared CompositeDisposable, so disposing that container
 * cancels whatever is still running. Success values and errors land on the same subject; errors go
 * through handleError, which also logs them. The subjects are created once per repository, and the
 * getters hand out those same instances, so the view model can subscribe before the first action.
 */
package com.fendetra.modacruzv3.pages.register.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.model.AuthenticateResponse
import com.fendetra.modacruzv3.core.model.SuggestedUserNameResponse
import com.fendetra.modacruzv3.core.model.UserNameValidation
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestedKeywordResultResponse
import com.fendetra.modacruzv3.data.request.model.FacebookAuthenticateRequest
import com.fendetra.modacruzv3.data.request.model.RegisterRequestNew
import com.fendetra.modacruzv3.data.request.model.SetSelectedRootRequest

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

/**
 * Turns each remote call into loading, success or failed events on its action's subject, with the
 * work off the main thread and the results on it.
 */
class RegisterRepository constructor(private val remote: RegisterContract.Remote,
                                     private val scheduler: Scheduler,
                                     private val compositeDisposable: CompositeDisposable) : RegisterContract.Repository {

    /**
     * PublishSubjects keep no last value, so a result emitted while nobody is subscribed is lost.
     */
    private val registerActionResult: PublishSubject<Result<AuthenticateResponse>> = PublishSubject.create()
    private val registerFBActionResult: PublishSubject<Result<AuthenticateResponse>> = PublishSubject.create()
    private val usernameCheckActionResult: PublishSubject<Result<UserNameValidation>> = PublishSubject.create()
    private val searchResults: PublishSubject<Result<SuggestedKeywordResultResponse>> = PublishSubject.create()
    private val suggestedUserNameResult: PublishSubject<Result<SuggestedUserNameResponse>> = PublishSubject.create()
    private val authenticateFacebookResult: PublishSubject<Result<AuthenticateResponse>> = PublishSubject.create()

    override fun getRegisterActionResult() = registerActionResult

    override fun getRegisterFBActionResult() = registerFBActionResult

    override fun getUsernameCheckActionResult() = usernameCheckActionResult

    override fun getSearchResults() = searchResults

    override fun getSuggestedUserNameResult() = suggestedUserNameResult

    override fun getAuthenticateFacebookResult() = authenticateFacebookResult

    override fun getKeySuggestion(queryTxt: String) {
        // Loading is emitted synchronously before the request starts, so observers see it ahead of
        // any result.
        searchResults.loading(true)
        // Each call starts a new request without cancelling the previous one. When queries
        // overlap, their results arrive in the order the requests finish, not the order they were
        // sent.
        remote.searchResult(queryTxt)
                .performOnBackOutOnMain(scheduler)
                .subscribe({ searchResults.success(it) }, { handleError(searchResults, it) })
                .addTo(compositeDisposable)
    }

    override fun checkUserNameExist(username: String) {
        usernameCheckActionResult.loading(true)
        remote.checkUserNameExist(username)
                .performOnBackOutOnMain(scheduler)
                .subscribe({ usernameCheckActionResult.success(it) }, { handleError(usernameCheckActionResult, it) })
                .addTo(compositeDisposable)
    }

    /**
     * Plain and Facebook registration use separate subjects, so an observer of one never sees the
     * other's events.
     */
    override fun registerUser(registerRequest: RegisterRequestNew) {
        registerActionResult.loading(true)
        remote.registerUser(registerRequest)
                .performOnBackOutOnMain(scheduler)
                .subscribe({ registerActionResult.success(it) }, { handleError(registerActionResult, it) })
                .addTo(compositeDisposable)
    }

    override fun registerWithFBUser(registerRequest: RegisterRequestNew) {
        registerFBActionResult.loading(true)
        remote.registerWithFBUser(registerRequest)
                .performOnBackOutOnMain(scheduler)
                .subscribe({ registerFBActionResult.success(it) }, { handleError(registerFBActionResult, it) })
                .addTo(compositeDisposable)
    }

    /**
     * Nobody waits for this answer: the new mode's tabs are loaded by the home screen.
     */
    override fun setSelectedApplicationGenderMode(request: SetSelectedRootRequest) {
        // No loading event and no subject: a success is discarded, and an error is only logged.
        remote.setSelectedApplicationGenderMode(request)
                .performOnBackOutOnMain(scheduler)
                .subscribe({ }, { Timber.e(it) })
                .addTo(compositeDisposable)
    }

    override fun getSuggestedUserName(keyword: String) {
        suggestedUserNameResult.loading(true)
        remote.getSuggestedUserName(keyword)
                .performOnBackOutOnMain(scheduler)
                .subscribe({ suggestedUserNameResult.success(it) }, { handleError(suggestedUserNameResult, it) })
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
     * The failure reaches the subject first. The log gets only the localized message, without the
     * stack trace.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}

/*
 * Declares the two layers that registration data passes through. Remote returns one RxJava Single
 * per server call. Repository runs those calls and publishes their outcomes on PublishSubjects,
 * which its getters expose.
 */
package com.fendetra.modacruzv3.pages.register.model

import com.fendetra.modacruzv3.core.model.AuthenticateResponse
import com.fendetra.modacruzv3.core.model.SuggestedUserNameResponse
import com.fendetra.modacruzv3.core.model.UserNameValidation
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestedKeywordResultResponse
import com.fendetra.modacruzv3.data.model.tablist.TabListResponse
import com.fendetra.modacruzv3.data.request.model.FacebookAuthenticateRequest
import com.fendetra.modacruzv3.data.request.model.RegisterRequestNew
import com.fendetra.modacruzv3.data.request.model.SetSelectedRootRequest

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

/**
 * Groups the repository and remote interfaces of the registration screen.
 */
class RegisterContract {
    /**
     * Each action reports loading, success or failure through its subject.
     */
    interface Repository {
        /**
         * PublishSubjects replay nothing, so an observer must subscribe before the matching action
         * runs, or it misses that action's events.
         */
        fun getRegisterActionResult(): PublishSubject<Result<AuthenticateResponse>>
        fun getRegisterFBActionResult(): PublishSubject<Result<AuthenticateResponse>>
        fun getUsernameCheckActionResult(): PublishSubject<Result<UserNameValidation>>
        fun getSearchResults(): PublishSubject<Result<SuggestedKeywordResultResponse>>
        fun getSuggestedUserNameResult(): PublishSubject<Result<SuggestedUserNameResponse>>
        fun getAuthenticateFacebookResult(): PublishSubject<Result<AuthenticateResponse>>
        /**
         * The action methods return nothing; their outcome appears only on the matching subject.
         */
        fun getKeySuggestion(queryTxt: String)
        fun checkUserNameExist(username: String)
        fun registerUser(registerRequest: RegisterRequestNew)
        fun registerWithFBUser(registerRequest: RegisterRequestNew)
        /**
         * The one action without a result subject.
         */
        fun setSelectedApplicationGenderMode(request: SetSelectedRootRequest)
        fun getSuggestedUserName(keyword: String)
        fun authenticateFacebook(request: FacebookAuthenticateRequest)
        /**
         * Shared by the action methods as each subject's error path.
         */
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }

    /**
     * The network calls; each Single runs only when subscribed.
     */
    interface Remote {
        fun searchResult(request: String): Single<SuggestedKeywordResultResponse>
        fun checkUserNameExist(username: String): Single<UserNameValidation>
        fun registerUser(registerRequest: RegisterRequestNew): Single<AuthenticateResponse>
        fun registerWithFBUser(registerRequest: RegisterRequestNew): Single<AuthenticateResponse>
        /**
         * Answers with a tab list, which the repository's version of this action does not pass on.
         */
        fun setSelectedApplicationGenderMode(request: SetSelectedRootRequest): Single<TabListResponse>
        fun getSuggestedUserName(keyword: String): Single<SuggestedUserNameResponse>
        fun authenticateFacebook(request: FacebookAuthenticateRequest): Single<AuthenticateResponse>
    }
}

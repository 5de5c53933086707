/*
 * Declares the two layers of the Facebook registration model. Repository is driven by
 * fire-and-forget action calls and observed through four result subjects. Remote returns one
 * Single per network call for the repository to subscribe to.
 */
package com.fendetra.modacruzv3.pages.registerwithfb.model

import com.fendetra.modacruzv3.core.model.AuthenticateResponse
import com.fendetra.modacruzv3.core.model.SuggestedUserNameResponse
import com.fendetra.modacruzv3.core.model.UserNameValidation
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestedKeywordResultResponse
import com.fendetra.modacruzv3.data.request.model.RegisterRequestNew

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class RegisterWithFBContract {
    /**
     * Each action method returns nothing. Its loading, success or failure arrives on the matching
     * PublishSubject, so callers must subscribe through the getters before starting an action.
     */
    interface Repository {
        fun getRegisterActionResult(): PublishSubject<Result<AuthenticateResponse>>
        fun getUsernameCheckActionResult(): PublishSubject<Result<UserNameValidation>>
        fun getSearchResults(): PublishSubject<Result<SuggestedKeywordResultResponse>>
        fun getSuggestedUserNameResult(): PublishSubject<Result<SuggestedUserNameResponse>>
        fun getSuggestedUserName(keyword: String)
        fun getKeySuggestion(queryTxt: String)
        fun registerUserWithFacebook(registerRequest: RegisterRequestNew)
        fun checkUserNameExist(username: String)
        /**
         * Shared failure path that pushes a failed Result into the given subject, whatever its
         * response type.
         */
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)

    }

    interface Remote {
        fun searchResult(request: String): Single<SuggestedKeywordResultResponse>
        fun checkUserNameExist(username: String): Single<UserNameValidation>
        fun registerUserWithFacebook(registerRequest: RegisterRequestNew): Single<AuthenticateResponse>
        fun getSuggestedUserName(keyword: String): Single<SuggestedUserNameResponse>

    }
}

/*
 * Declares the two layers of the Hi registration feature: a Remote that returns one RxJava Single
 * per server request, and a Repository whose request methods return nothing and instead publish a
 * Result on a matching PublishSubject. Callers must subscribe to a subject before calling the
 * method that feeds it, because a PublishSubject does not replay earlier items.
 */
package com.fendetra.modacruzv3.pages.registerwithhi.model

import com.fendetra.modacruzv3.core.model.AuthenticateResponse
import com.fendetra.modacruzv3.core.model.SuggestedUserNameResponse
import com.fendetra.modacruzv3.core.model.UserNameValidation
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestedKeywordResultResponse
import com.fendetra.modacruzv3.data.request.model.RegisterRequestNew
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class RegisterWithHiContract {

    interface Repository {
        val searchResults: PublishSubject<Result<SuggestedKeywordResultResponse>>
        val registerActionResult: PublishSubject<Result<AuthenticateResponse>>
        val usernameCheckActionResult: PublishSubject<Result<UserNameValidation>>
        val suggestedUserNameResult: PublishSubject<Result<SuggestedUserNameResponse>>
        fun registerUserWithHuawei(registerRequest: RegisterRequestNew)
        fun getKeySuggestion(queryTxt: String)
        fun checkUserNameExist(username: String)
        /**
         * Generic over the payload type T, so a failure on any of the four subjects can go through
         * this one method.
         */
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
        fun getSuggestedUserName(keyword: String)
    }

    interface Remote {
        fun registerUserWithHuawei(registerRequest: RegisterRequestNew): Single<AuthenticateResponse>
        fun searchResult(request: String): Single<SuggestedKeywordResultResponse>
        fun checkUserNameExist(username: String): Single<UserNameValidation>
        fun getSuggestedUserName(keyword: String): Single<SuggestedUserNameResponse>
    }
}

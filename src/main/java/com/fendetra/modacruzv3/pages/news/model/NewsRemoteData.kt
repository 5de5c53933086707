/*
 * Remote source that passes getUserNews straight to UserService, returning its Single without
 * extra mapping or error handling.
 */
package com.fendetra.modacruzv3.pages.news.model

import com.fendetra.modacruzv3.data.model.newuserfeeds.NewUserFeedsResponse
import com.fendetra.modacruzv3.data.request.UserService

import io.reactivex.Single

class NewsRemoteData (private val service: UserService): NewsDataContract.Remote{
    override fun getUserNews(): Single<NewUserFeedsResponse> {
        return service.getUserNews()
    }
}

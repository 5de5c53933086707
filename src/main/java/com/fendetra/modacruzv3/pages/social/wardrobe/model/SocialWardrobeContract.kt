/*
 * Declares the social wardrobe product list layers: a Repository that starts requests and
 * publishes results on a subject, and a Remote that returns one Single per request.
 */
package com.fendetra.modacruzv3.pages.social.wardrobe.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.social.ProductListResponse
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface SocialWardrobeContract {

    interface Repository {
        fun getProductList(type: Int, offset: Int, pageSize: Int)
        fun getProductListResult() : PublishSubject<Result<ProductListResponse>>

        /**
         * Generic, so any result subject can be failed through the same path.
         */
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }

    interface Remote {
        fun getProductList(type: Int, offset: Int, pageSize: Int) : Single<ProductListResponse>
    }
}

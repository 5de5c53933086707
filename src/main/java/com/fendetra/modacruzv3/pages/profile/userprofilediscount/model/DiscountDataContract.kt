/*
 * Defines the three layers of the discount feature. A remote source returns one-shot Single
 * responses, a local source returns a Flowable of DiscountDetail, and a repository starts those
 * calls and publishes each outcome on its own PublishSubject of Result. A PublishSubject does not
 * replay earlier emissions, so callers must subscribe to a subject before calling the matching
 * repository method.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilediscount.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.creatediscount.CreateDiscountResponse
import com.fendetra.modacruzv3.data.model.init.DiscountDetail
import com.fendetra.modacruzv3.data.model.totalincome.TotalIncomeResponse
import com.fendetra.modacruzv3.data.request.model.TotalIncomeRequest

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import java.util.HashMap

class DiscountDataContract {

    interface Remote{
        fun getApproveDiscount(map : HashMap<String, String>):Single<CreateDiscountResponse>
        /**
         * Takes a TotalIncomeRequest body and yields a TotalIncomeResponse; the repository pairs
         * this call with getCreateDiscountResoult.
         */
        fun getCreateDiscount(body: TotalIncomeRequest):Single<TotalIncomeResponse>
    }

    interface Local{
        fun getDiscount():Flowable<DiscountDetail>
    }

    interface Repository{
        val discountFetchResult: PublishSubject<Result<DiscountDetail>>
        val  getApproveFetchResult: PublishSubject< Result<CreateDiscountResponse> >
        val getCreateDiscountResoult: PublishSubject<Result<TotalIncomeResponse>>

        fun getDiscount()
        fun getApproveDiscount(map: HashMap<String,String>)
        fun getCreateDiscount(body: TotalIncomeRequest)
        /**
         * Generic over T so one method can report failures for each of the three differently typed
         * subjects.
         */
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }

}

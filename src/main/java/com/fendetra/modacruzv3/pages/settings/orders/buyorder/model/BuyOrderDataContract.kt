/*
 * Contract separating the network layer, which returns RxJava Singles, from the repository, which
 * starts requests and publishes their outcomes on subjects.
 */
package com.fendetra.modacruzv3.pages.settings.orders.buyorder.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.settingsorders.OrderResponseSetting
import com.fendetra.modacruzv3.data.request.model.OrderRequest
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.HashMap

class BuyOrderDataContract {

    interface Remote {
        fun getBuyOrderRating(request: HashMap<String, Any>): Single<BaseBooleanResponse>
        fun getBuyOrder(body: OrderRequest): Single<OrderResponseSetting>
    }

    interface Repository {
        /**
         * Returns nothing; the outcome arrives on the subject from the paired getter, so subscribe
         * there first.
         */
        fun buyOrderRatingResult(request: HashMap<String, Any>)
        fun getGetBuyOrderRateFetchResult(): PublishSubject<Result<BaseBooleanResponse>>

        fun getBuyOrderResult(body: OrderRequest)
        fun getGetBuyOrderFetchResult(): PublishSubject<Result<OrderResponseSetting>>

        /**
         * Generic so both result subjects share one failure path.
         */
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }
}

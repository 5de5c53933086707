/*
 * Declares the two seams of the sell order data layer: Remote returns a one-shot Single per
 * request, and Repository runs that request and pushes its Result states into one shared
 * PublishSubject that callers observe.
 */
package com.fendetra.modacruzv3.pages.settings.orders.sellorder.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.settingsorders.OrderResponseSetting
import com.fendetra.modacruzv3.data.request.model.OrderRequest
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class SellOrderDataContract {
    interface Remote {
        fun getSellOrderRating(body: OrderRequest): Single<OrderResponseSetting>
    }

    interface Repository {
        val getSellOrderFetchResult: PublishSubject<Result<OrderResponseSetting>>
        fun getSellOrderResult(body: OrderRequest)
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }
}

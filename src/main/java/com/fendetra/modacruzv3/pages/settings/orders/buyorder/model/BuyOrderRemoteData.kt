/*
 * Network side of the buy-order contract: both methods pass their argument straight to
 * OrderService and return its Single untouched, leaving threading and error handling to the
 * repository.
 */
package com.fendetra.modacruzv3.pages.settings.orders.buyorder.model

import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.settingsorders.OrderResponseSetting
import com.fendetra.modacruzv3.data.request.OrderService
import com.fendetra.modacruzv3.data.request.model.OrderRequest
import io.reactivex.Single
import java.util.HashMap

class BuyOrderRemoteData(private val orderService: OrderService	) : BuyOrderDataContract.Remote {

    /**
     * The request map is forwarded unchanged to rateOrder.
     */
    override fun getBuyOrderRating(request: HashMap<String, Any>): Single<BaseBooleanResponse> {
        return orderService.rateOrder(request)
    }

    override fun getBuyOrder(body: OrderRequest): Single<OrderResponseSetting> {
        return orderService.buyOrder(body)
    }
}

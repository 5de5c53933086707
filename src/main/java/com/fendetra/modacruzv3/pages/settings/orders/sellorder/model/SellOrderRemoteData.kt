/*
 * Network side of the contract, which forwards each OrderRequest to OrderService and hands back
 * the resulting Single unchanged.
 */
package com.fendetra.modacruzv3.pages.settings.orders.sellorder.model

import com.fendetra.modacruzv3.data.model.settingsorders.OrderResponseSetting
import com.fendetra.modacruzv3.data.request.OrderService
import com.fendetra.modacruzv3.data.request.model.OrderRequest
import io.reactivex.Single

class SellOrderRemoteData(private val orderService: OrderService) : SellOrderDataContract.Remote {
    override fun getSellOrderRating(body: OrderRequest): Single<OrderResponseSetting> = orderService.buyOrder(body)
}

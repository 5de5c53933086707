/*
 * Fetches the detail of one order through OrderService, converting the string id to an int first.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.model

import com.fendetra.modacruzv3.data.model.orderdetail.OrderDetailResponse
import com.fendetra.modacruzv3.data.request.GeneralService
import com.fendetra.modacruzv3.data.request.OrderService
import com.fendetra.modacruzv3.data.request.UserService

import io.reactivex.Single

class OrderDetailRemoteData(
    private val orderService: OrderService,
    private val generalService: GeneralService,
    private val userService: UserService
) : OrderDetailDataContract.Remote {

    override fun getOrderDetail(orderId: String): Single<OrderDetailResponse> {
        // orderId must be a decimal string within Int range, such as "42"; any other value makes
        // parseInt throw NumberFormatException right away, before a Single is created.
        return orderService.getOrderDetail(Integer.parseInt(orderId))
    }
}

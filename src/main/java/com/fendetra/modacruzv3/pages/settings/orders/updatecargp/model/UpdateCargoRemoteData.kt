/*
 * Remote source that forwards each request map unchanged to a Retrofit service and returns the
 * resulting Single.
 */
package com.fendetra.modacruzv3.pages.settings.orders.updatecargp.model

import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.request.CheckoutService
import com.fendetra.modacruzv3.data.request.OrderService

import io.reactivex.Single

class UpdateCargoRemoteData(
    private val checkoutService: CheckoutService,
    private val orderService: OrderService
) : UpdateCargoDataContract.Remote {

    /**
     * A cargo update goes to the order service, not the checkout service.
     */
    override fun updateCargo(cargoMap: HashMap<String, String>): Single<BaseBooleanResponse> {
        return orderService.getChangeCargoInfo(cargoMap)
    }

    /**
     * Approval goes through the checkout service.
     */
    override fun getApproveProduct(aproveMap: HashMap<String, String>): Single<BaseBooleanResponse> =
        checkoutService.approveOrder(aproveMap)

}

/*
 * Implements the remote source by passing each call straight to DiscountService, with no mapping,
 * threading or error handling of its own.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilediscount.model

import com.fendetra.modacruzv3.data.model.creatediscount.CreateDiscountResponse
import com.fendetra.modacruzv3.data.model.totalincome.TotalIncomeResponse
import com.fendetra.modacruzv3.data.request.DiscountService
import com.fendetra.modacruzv3.data.request.model.TotalIncomeRequest

import io.reactivex.Single

import java.util.HashMap

class DiscountRemoteData(private val discountService: DiscountService): DiscountDataContract.Remote {
    /**
     * Forwards the map unchanged to discountService.createDiscount.
     */
    override fun getApproveDiscount(map : HashMap<String, String>): Single<CreateDiscountResponse> =
        discountService.createDiscount(map)


    /**
     * Forwards the body to discountService.getTotalIncome.
     */
    override fun getCreateDiscount(body: TotalIncomeRequest): Single<TotalIncomeResponse> =
        discountService.getTotalIncome(body)
}

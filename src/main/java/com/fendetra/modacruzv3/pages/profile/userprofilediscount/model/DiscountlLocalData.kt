/*
 * Supplies the stored DiscountDetail by returning the Flowable from the database's discount DAO
 * unchanged.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilediscount.model

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.init.DiscountDetail
import com.fendetra.modacruzv3.modules.database.FendetraDb

import io.reactivex.Flowable

class DiscountlLocalData(  private val fendetraDb: FendetraDb,
                           private val scheduler: Scheduler):DiscountDataContract.Local {
    /**
     * The repository subscribes to this Flowable directly, so the DAO decides when and how often
     * values are emitted.
     */
    override fun getDiscount(): Flowable<DiscountDetail>   = fendetraDb.discountDetailDao().getDiscount()
}

/*
 * Room DAO for DiscountDetail; getDiscount streams a single row, the first the query returns,
 * rather than a list.
 */
package com.fendetra.modacruzv3.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.fendetra.modacruzv3.data.model.init.DiscountDetail
import io.reactivex.Flowable

@Dao
interface DiscountDetailDao : BaseDao<DiscountDetail> {
    @Query("SELECT *FROM discountdetail")
    fun getDiscount(): Flowable<DiscountDetail>
}

/*
 * Room DAO for ProductReportReason rows; getProductReasons emits the full list on subscribe and
 * again after every table change.
 */
package com.fendetra.modacruzv3.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.fendetra.modacruzv3.data.model.init.ProductReportReason
import io.reactivex.Flowable

@Dao
interface ProductReportReasonListDao : BaseDao<ProductReportReason> {
    @Query("SELECT * FROM productreportreason")
    fun getProductReasons(): Flowable<List<ProductReportReason>>
}

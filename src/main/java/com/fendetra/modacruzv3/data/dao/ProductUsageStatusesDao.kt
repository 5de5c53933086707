/*
 * Room DAO for ProductUsageStatus rows, offering a stream of all statuses that Room refreshes
 * after inserts, updates or deletes.
 */
package com.fendetra.modacruzv3.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.fendetra.modacruzv3.data.model.init.ProductUsageStatus
import io.reactivex.Flowable

@Dao
interface ProductUsageStatusesDao : BaseDao<ProductUsageStatus> {

    @Query("SELECT * FROM productusagestatus")
    fun getUsageStatuses(): Flowable<List<ProductUsageStatus>>
}

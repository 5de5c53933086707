/*
 * Room DAO for CommissionArray rows, whose single query streams the entire table as a list,
 * refreshed after writes.
 */
package com.fendetra.modacruzv3.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.fendetra.modacruzv3.data.model.init.CommissionArray
import io.reactivex.Flowable

@Dao
interface CommissionArrayDao : BaseDao<CommissionArray> {
    @Query("SELECT *FROM commissionarray")
    fun getCommissionArray(): Flowable<List<CommissionArray>>
}

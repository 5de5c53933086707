/*
 * Room DAO for PriceArray rows, exposing the whole table as a list stream that updates on writes.
 */
package com.fendetra.modacruzv3.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.fendetra.modacruzv3.data.model.init.PriceArray
import io.reactivex.Flowable

@Dao
interface PriceArrayDao : BaseDao<PriceArray> {
    @Query("SELECT *FROM pricearray")
    fun getPriceArray(): Flowable<List<PriceArray>>
}

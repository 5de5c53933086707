/*
 * Room DAO for SpecialSelection rows, streaming the full table as a list and re-emitting whenever
 * those rows change.
 */
package com.fendetra.modacruzv3.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.fendetra.modacruzv3.data.model.init.SpecialSelection
import io.reactivex.Flowable

@Dao
interface SpecialSelectionsDao : BaseDao<SpecialSelection> {
    @Query("SELECT * FROM SpecialSelection")
    fun getSpecialSelections(): Flowable<List<SpecialSelection>>
}

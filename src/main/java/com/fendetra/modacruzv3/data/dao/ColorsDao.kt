/*
 * Room DAO for Color rows; getColors streams all of them and re-emits on every change.
 */
package com.fendetra.modacruzv3.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.fendetra.modacruzv3.data.model.init.Color
import io.reactivex.Flowable

@Dao
interface ColorsDao : BaseDao<Color> {

    @Query("SELECT * FROM Color")
    fun getColors(): Flowable<List<Color>>

}

/*
 * Room DAO for CargoType rows, streaming the full table and emitting anew after each write to it.
 */
package com.fendetra.modacruzv3.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.fendetra.modacruzv3.data.model.init.CargoType
import io.reactivex.Flowable

@Dao
interface CargoTypesDao : BaseDao<CargoType> {
    @Query("SELECT * FROM cargotype")
    fun getCargoTypes(): Flowable<List<CargoType>>
}

/*
 * Room DAO for City rows, with a stream of the whole city table.
 */
package com.fendetra.modacruzv3.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.fendetra.modacruzv3.data.model.init.City
import io.reactivex.Flowable

@Dao
interface CitiesDao : BaseDao<City> {

    @Query("SELECT * FROM city")
    fun getCities(): Flowable<List<City>>
}

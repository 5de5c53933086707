/*
 * Room DAO for CargoCompany rows; getCargoCompanies emits every row again whenever the table
 * changes.
 */
package com.fendetra.modacruzv3.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.fendetra.modacruzv3.data.model.init.CargoCompany
import io.reactivex.Flowable

@Dao
interface CargoCompaniesDao : BaseDao<CargoCompany> {
    @Query("SELECT *FROM cargocompany")
    fun getCargoCompanies(): Flowable<List<CargoCompany>>
}

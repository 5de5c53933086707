/*
 * Room DAO for Brand rows, whose getBrands stream re-emits the whole table after each change.
 */
package com.fendetra.modacruzv3.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.fendetra.modacruzv3.data.model.init.Brand
import io.reactivex.Flowable

@Dao
interface BrandsDao : BaseDao<Brand> {

    @Query("SELECT * FROM brand")
    fun getBrands(): Flowable<List<Brand>>


}

/*
 * Room DAO for Category rows; getBaseCategories selects every row with no filter and re-emits
 * after each table change.
 */
package com.fendetra.modacruzv3.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.fendetra.modacruzv3.data.model.init.Category
import io.reactivex.Flowable

@Dao
interface CategoriesDao : BaseDao<Category> {

    @Query("SELECT * FROM category")
    fun getBaseCategories(): Flowable<List<Category>>
}

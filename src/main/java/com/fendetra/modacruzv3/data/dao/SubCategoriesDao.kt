/*
 * Room DAO for SubCategory rows with two overloads of getSubcategories, one streaming every row
 * and one only the rows whose parentCategoryId equals the given id.
 */
package com.fendetra.modacruzv3.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.fendetra.modacruzv3.data.model.init.SubCategory
import io.reactivex.Flowable

@Dao
interface SubCategoriesDao : BaseDao<SubCategory> {
    @Query("SELECT * FROM subcategory")
    fun getSubcategories(): Flowable<List<SubCategory>>


    @Query("SELECT * FROM subcategory WHERE parentCategoryId = :parentId")
    fun getSubcategories(parentId: String): Flowable<List<SubCategory>>
}

/*
 * Room DAO for stored search history: count checks tell whether a text or title is already saved,
 * and the recent list streams the ten rows with the highest Id.
 */
package com.fendetra.modacruzv3.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import com.fendetra.modacruzv3.data.model.searchquery.SearchDbData
import io.reactivex.Flowable

@Dao
interface SearchDao : BaseDao<SearchDbData> {
    /**
     * Runs synchronously and returns 0 when no row matches.
     */
    @Query("SELECT count(*) FROM searchdbdata WHERE text = :searchParam")
    fun getPreviousSearchCount(searchParam: String): Int

    @Query("SELECT * FROM searchdbdata ORDER BY Id DESC LIMIT 10 OFFSET 0 ")
    fun getSearchResult(): Flowable<List<SearchDbData>>

    @Query("DELETE FROM searchdbdata")
    fun clearTable()

    @Query("SELECT count(*) FROM searchdbdata WHERE Title = :title")

    fun getPreviousSearchCountPerson(title: String): Int

    @Delete
    fun deleteSearchData(data: SearchDbData);
}

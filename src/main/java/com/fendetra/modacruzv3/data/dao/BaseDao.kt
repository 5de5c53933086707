/*
 * Shared Room write methods for one entity type: plain inserts abort on a key conflict, while
 * upsertAll replaces the conflicting row.
 */
package com.fendetra.modacruzv3.data.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {
    @Insert
    fun insert(vararg obj: T)

    @Insert
    fun insert(obj: T)

    @Update
    fun update(obj: T)

    @Delete
    fun delete(obj: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertAll(obj: List<T>)
}

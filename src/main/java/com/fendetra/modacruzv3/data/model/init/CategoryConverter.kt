/*
 * Converts a category's size list to and from a JSON string so Room can keep the list in one
 * column.
 */
package com.fendetra.modacruzv3.data.model.init

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CategoryConverter {
    @TypeConverter
    fun sizeFromString(size: String?): List<SizeX>? {
        if (size == null) {
            return null
        } else {
            // The TypeToken keeps the SizeX element type; without it Gson would build generic maps
            // instead of SizeX objects.
            val listType = object : TypeToken<List<SizeX>>() {}.type
            return Gson().fromJson(size, listType)
        }
    }

    @TypeConverter
    fun sizeToString(size: List<SizeX>?): String? {
        // Null passes through as null in both directions, so a missing list stays missing rather
        // than becoming empty.
        if (size == null) {
            return null
        } else {
            //list string converter
            val gson = Gson()
            return gson.toJson(size)
        }
    }
}

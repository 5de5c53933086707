/*
 * Room type converter pair that turns a Percentage list into a Gson JSON string and back. Null
 * maps to null in both directions.
 */
package com.fendetra.modacruzv3.data.model.init

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class DiscountDetailConverter {

    @TypeConverter
    fun percentageFromString(size: String?): ArrayList<Percentage>? {
        return if (size == null) {
            null
        } else {
            // TypeToken keeps the generic element type, so Gson builds Percentage objects rather
            // than plain maps.
            val listType: Type = object : TypeToken<ArrayList<Percentage>>() {}.type
            Gson().fromJson(size, listType)
        }
    }

    @TypeConverter
    fun percentageToString(size: ArrayList<Percentage>?): String? {
        return if (size == null) {
            null
        } else {
            Gson().toJson(size)
        }
    }
}

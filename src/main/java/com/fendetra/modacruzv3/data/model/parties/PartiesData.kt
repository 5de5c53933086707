/*
 * Gson fills today's, next and past showrooms from their API names, and a list missing from the
 * answer stays null.
 */
package com.fendetra.modacruzv3.data.model.parties

import com.google.gson.annotations.SerializedName

data class PartiesData(
    @SerializedName("TodaysShowrooms")
    var todaysShowrooms: ArrayList<Showroom>?,
    @SerializedName("NextShowrooms")
    var nextShowrooms: ArrayList<Showroom>?,
    @SerializedName("PastShowrooms")
    var pastShowrooms: ArrayList<Showroom>?
)

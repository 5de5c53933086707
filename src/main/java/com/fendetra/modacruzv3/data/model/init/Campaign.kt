/*
 * Stores a campaign as a Room row that Gson fills from JSON, and it can be serialized as a whole.
 * The JSON keys mix cases, for example "limit" against "UpperLimit", so each annotation must match
 * the server exactly.
 */
package com.fendetra.modacruzv3.data.model.init

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Entity(indices = [Index(value = ["Id"])])
data class Campaign(
        @PrimaryKey(autoGenerate = true)
        @SerializedName("Id")
        val Id:Int,
        @SerializedName("limit")
        val limit:Int,
        @SerializedName("UpperLimit")
        val upperLimit:Int,
        @SerializedName("startDate")
        val startDate:String?,
        @SerializedName("endDate")
        val endDate:String?,
        @SerializedName("title")
        val title:String?,
        @SerializedName("link")
        val link:String?,
        @SerializedName("imageUrl")
        val campaignImageUrl:String?,
        @SerializedName("Color")
        val color:String?
): Serializable {
}

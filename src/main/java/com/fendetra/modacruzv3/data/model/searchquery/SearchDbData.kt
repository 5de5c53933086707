/*
 * Room entity for a saved search entry, also mapped to JSON by Gson; itemText hands its text to
 * ISearchProperties consumers.
 */
package com.fendetra.modacruzv3.data.model.searchquery

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.fendetra.modacruzv3.data.model.init.ISearchProperties

@Entity ( indices = [Index(value = ["Id"])])
data class SearchDbData(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("Id")
    val Id:Int?,
    @SerializedName("Text")
    var text: String?,
    @SerializedName("userId")
    var userId: Int?,
    @SerializedName("imageUrl")
    var imageUrl: String?,
    @SerializedName("Title")
    var title: String?,
    @SerializedName("IsFollowed")
    var isFolllowed:Int? = 0
) :
    ISearchProperties {
    override val itemText: String?
        get() = text
}

/*
 * Room table row and Gson model for a subcategory, linked to its parent through a string id.
 */
package com.fendetra.modacruzv3.data.model.init

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The class implements java.io.Serializable, so whole instances can be written with Java
 * serialization; isSelected is also persisted by Room and defaults to false.
 */
@Entity(indices = [Index("Id")])
data class SubCategory(
    @PrimaryKey(autoGenerate = true)@SerializedName("Id") val Id: Int?,
    @SerializedName("Text") val text: String?,
    @SerializedName("Value") val value: String?,
    @SerializedName("ParentCategoryID") val parentCategoryId:String?,
    var isSelected: Boolean = false
): Serializable

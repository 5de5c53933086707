/*
 * Room table row and Gson model for one size; each nullable property is filled from the JSON key
 * named in its SerializedName and stored as a column.
 */
package com.fendetra.modacruzv3.data.model.init

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Id is a nullable Int, so a null Id makes Room generate the key on insert, while a parsed Id is
 * kept.
 */
@Entity(indices = [Index("Id")])
data class Size(
    @PrimaryKey(autoGenerate = true) @SerializedName("Id") val Id: Int?,
    @SerializedName("Name") val name: String?,
    @SerializedName("SizeType") val sizeType: String?,
    @SerializedName("SizeGroup") val sizeGroup: String?,
    @SerializedName("ForTrouser") val forTrouser: Boolean?,
    @SerializedName("OrderNo") val orderNo: Int?,
    @SerializedName("SizeGroupCode") val sizeGroupCode: Int?
)

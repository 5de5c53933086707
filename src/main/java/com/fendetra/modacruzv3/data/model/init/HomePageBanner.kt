/*
 * Room table and Gson model for a home page banner: image, text, link, detail, start and end
 * dates, ordering, status and display flags.
 */
package com.fendetra.modacruzv3.data.model.init

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(indices = [Index(value = ["uniqeId"])])
data class HomePageBanner(
    @field:SerializedName("uniqeId")
    @PrimaryKey(autoGenerate = true)
    val uniqeId: Int?,
    @field:SerializedName("Id")
    val Id: Int?,
    @field:SerializedName("ImageUrl")
    val bannerImageUrl: String?,
    @field:SerializedName("BannerText")
    val bannerText: String?,
    @field:SerializedName("BannerLink")
    val bannerLink: String?,
    @field:SerializedName("BannerDetail")
    val bannerDetail: String?,
    @field:SerializedName("StartDate")
    val startDate: String?,
    @field:SerializedName("EndDate")
    val endDate: String?,
    @field:SerializedName("OrderResponseSetting")
    val order: String?,
    @field:SerializedName("Status")
    val status: Boolean?,
    @field:SerializedName("IsNewWindow")
    val isNewWindow: Boolean?,
    @field:SerializedName("IsNonBuyer")
    val isNonBuyer: Boolean?,
    @field:SerializedName("ShowType")
    val showType: Int?
)

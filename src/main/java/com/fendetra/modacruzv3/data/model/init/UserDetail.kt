/*
 * Holds one user's profile record decoded from JSON by Gson, where each property is bound to a
 * capitalized key through SerializedName, so a Kotlin rename leaves the wire format unchanged. It
 * stores personal and company data together with a numeric user type, plus city and district both
 * as ids and as names.
 */
package com.fendetra.modacruzv3.data.model.init

import com.google.gson.annotations.SerializedName

/**
 * Numeric fields are non-nullable Int while text fields allow null, so absent or null text must be
 * handled by callers; cityId and districtId sit alongside cityName and districtName.
 */
data class UserDetail(
    @SerializedName("Id")
    val id: Int,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Surname")
    val surname: String?,
    @SerializedName("UserId")
    val userId: Int,
    @SerializedName("TCKN")
    val tCKN: String?,
    @SerializedName("CityId")
    val cityId: Int,
    @SerializedName("DistrictId")
    val districtId: Int,
    @SerializedName("Address")
    val address: String?,
    @SerializedName("Phone")
    val phone: String?,
    @SerializedName("CompanyName")
    val companyName: String?,
    @SerializedName("CompanyTaxOffice")
    val companyTaxOffice: String?,
    @SerializedName("CompanyTaxNumber")
    val companyTaxNumber: String?,
    @SerializedName("CompanyEmail")
    val companyEmail: String?,
    @SerializedName("CompanyMersisNumber")
    val companyMersisNumber: String?,
    @SerializedName("UserType")
    val userType: Int,
    @SerializedName("CityName")
    val cityName: String?,
    @SerializedName("DistrictName")
    val districtName: String?
)

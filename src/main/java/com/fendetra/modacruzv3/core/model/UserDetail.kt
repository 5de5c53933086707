/*
 * Carries a user's profile as read from JSON: identity, contact details, city and district as both
 * IDs and names, company tax details and a numeric user type.
 */
package com.fendetra.modacruzv3.core.model

import com.google.gson.annotations.SerializedName

data class UserDetail(
    @field:SerializedName("Id")
    var id: Int,
    @field:SerializedName("Name")
    var name: String?,
    @field:SerializedName("Surname")
    var surname: String?,
    @field:SerializedName("UserId")
    var userId: Int,
    @field:SerializedName("TCKN")
    var tCKN: String?,
    @field:SerializedName("CityId")
    var cityId: Int,
    @field:SerializedName("DistrictId")
    var districtId: Int,
    @field:SerializedName("Address")
    var address: String?,
    @field:SerializedName("Phone")
    var phone: String?,
    @field:SerializedName("CompanyName")
    var companyName: String?,
    @field:SerializedName("CompanyTaxOffice")
    var companyTaxOffice: String?,
    @field:SerializedName("CompanyTaxNumber")
    var companyTaxNumber: String?,
    @field:SerializedName("CompanyEmail")
    var companyEmail: String?,
    @field:SerializedName("CompanyMersisNumber")
    var companyMersisNumber: String?,
    @field:SerializedName("UserType")
    var userType: Int,
    @field:SerializedName("CityName")
    var cityName: String?,
    @field:SerializedName("DistrictName")
    var districtName: String?
)

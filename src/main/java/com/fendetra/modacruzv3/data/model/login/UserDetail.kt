/*
 * Holds a user's personal, address and company details decoded from JSON, with Gson matching each
 * capitalized JSON key to its property through @SerializedName.
 */
package com.fendetra.modacruzv3.data.model.login

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All properties are nullable, so an absent key leaves null; ids stay val while the text fields
 * and userType are var and can change after decoding. Serializable allows Java serialization of
 * the whole object.
 */
data class UserDetail(
    @SerializedName("Id")
    val id: Int?,
    @SerializedName("Name")
    var name: String?,
    @SerializedName("Surname")
    var surname: String?,
    @SerializedName("UserId")
    val userId: Int?,
    @SerializedName("TCKN")
    var tCKN: String?,
    @SerializedName("CityId")
    val cityId: Int?,
    @SerializedName("DistrictId")
    val districtId: Int?,
    @SerializedName("Address")
    var address: String?,
    @SerializedName("Phone")
    var phone: String?,
    @SerializedName("CompanyName")
    var companyName: String?,
    @SerializedName("CompanyTaxOffice")
    var companyTaxOffice: String?,
    @SerializedName("CompanyTaxNumber")
    var companyTaxNumber: String?,
    @SerializedName("CompanyEmail")
    var companyEmail: String?,
    @SerializedName("CompanyMersisNumber")
    var companyMersisNumber: String?,
    @SerializedName("UserType")
    var userType: Int?,
    @SerializedName("CityName")
    var cityName: String?,
    @SerializedName("DistrictName")
    var districtName: String?
) : Serializable

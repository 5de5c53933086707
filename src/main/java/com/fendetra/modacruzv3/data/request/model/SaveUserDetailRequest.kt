/*
 * Carries a user's personal, address and company details as thirteen non-null strings, so each
 * must be given on construction; as a data class, it compares by value.
 */
package com.fendetra.modacruzv3.data.request.model

data class SaveUserDetailRequest(
	val ud_phone: String,
	val ud_adres: String,
	val ud_name: String,
	val ud_surname: String,
	val ud_tckn: String,
	val CityId: String,
	val DistrictId: String,
	val ud_companyName: String,
	val ud_companyTaxOffice: String,
	val ud_companyTaxNumber: String,
	val ud_companyEmail: String,
	val ud_companyMersisNo: String,
	val ud_userType: String
)

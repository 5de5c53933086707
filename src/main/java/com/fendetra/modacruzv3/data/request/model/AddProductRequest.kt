/*
 * Carries a product listing's details together with the ud_-prefixed contact, location and company
 * fields as a single immutable value.
 */
package com.fendetra.modacruzv3.data.request.model

/**
 * Every property is a non-null String, even counts, prices and flags such as StockNumber,
 * ListPrice or CargoPaid, so callers must convert them to text and supply each field.
 */
data class AddProductRequest(
    val ProductId: String,
    val Title: String,
    val Description: String,
    val Category: String,
    val SubCategory: String,
    val Brand: String,
    val Size: String,
    val Color: String,
    val RootCategory: String,
    val CargoPaid: String,
    val Tagged: String,
    val OriginalPrice: String,
    val ListPrice: String,
    val HasProductImages: String,
    val StockNumber: String,
    val ud_adres: String,
    val ud_name: String,
    val ud_surname: String,
    val ud_phone: String,
    val ud_tckn: String,
    val CityId: String,
    val DistrictId: String,
    val PhotoUpdated: String,
    val ud_companyName: String,
    val ud_companyTaxOffice: String,
    val ud_companyTaxNumber: String,
    val ud_companyEmail: String,
    val ud_companyMersisNo: String,
    val ud_userType: String
)

/*
 * Bundles five address and phone fields, snake_case named, into one immutable request value.
 */
package com.fendetra.modacruzv3.data.request.model

data class ChangeUserAddressRequest(
        val user_address: String,
        val user_city: String,
        val user_district: String,
        val user_phone: String,
        val user_postalcode: String)

/*
 * Holds the AdSoyad value together with an IBAN number to save.
 */
package com.fendetra.modacruzv3.data.request.model

data class SaveIBANRequest(
    val AdSoyad:String,
    val IbanNumber:String
)

/*
 * Pairs a user id with a percentage, both held as non-null strings rather than numbers.
 */
package com.fendetra.modacruzv3.data.request.model

data class TotalIncomeRequest(val userId: String,val percentage: String)

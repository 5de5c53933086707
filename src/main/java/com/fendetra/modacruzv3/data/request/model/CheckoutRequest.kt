/*
 * Wraps one checkout value; Gson reads and writes productId under the JSON key CheckoutNumber.
 */
package com.fendetra.modacruzv3.data.request.model

import com.google.gson.annotations.SerializedName

data class CheckoutRequest(@SerializedName("CheckoutNumber") var productId: String)

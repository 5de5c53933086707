/*
 * Groups the product list and user list that arrive together under the Products and Users keys;
 * either list may be null.
 */
package com.fendetra.modacruzv3.data.model.onboarding

import com.google.gson.annotations.SerializedName
import com.fendetra.modacruzv3.data.model.products.Product
import java.io.Serializable

data class OnBoardingData(
        @SerializedName("Products" ) val products : List<Product>        ?,
        @SerializedName("Users") val users: List<ElasticSearchUser>?): Serializable

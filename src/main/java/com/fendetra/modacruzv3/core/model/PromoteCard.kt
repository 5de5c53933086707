/*
 * Gson-mapped card data: image path, action title and deep link, each nullable and mutable.
 */
package com.fendetra.modacruzv3.core.model

import com.google.gson.annotations.SerializedName

class PromoteCard (
 @SerializedName("ImagePath") var imagePath: String?,
 @SerializedName("ActionTitle") var actionTitle: String?,
 @SerializedName("DeepLink") var deepLink: String?,
)

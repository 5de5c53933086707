/*
 * Holds one user entry read by Gson, each property bound to the JSON key named in its annotation,
 * with isFollowing the only lowercase key and the only non-null field.
 */
package com.fendetra.modacruzv3.data.model.onboarding

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ElasticSearchUser(
        @SerializedName("Id"            ) val id             : Int?           ,
        @SerializedName("Username"      ) val username       : String?        ,
        @SerializedName("ProfilePicture") val profilePicture : String?        ,
        @SerializedName("Rating"        ) val rating         : Double?        ,
        @SerializedName("FollowersCount") val followersCount : Int?           ,
        @SerializedName("isFollowing"   ) val isFollowing    : Boolean          ) : Serializable

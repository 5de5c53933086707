/*
 * Room table row and Gson JSON model for one user; the JSON keys name, username and email map onto
 * differently named Kotlin properties.
 */
package com.fendetra.modacruzv3.data.request.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(indices = [Index("id")])
data class User(
    @PrimaryKey
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val userName: String,
    @SerializedName("username")
    val userIdentity: String,
    @SerializedName("email")
    val userEmail: String
)

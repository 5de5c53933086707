/*
 * Maps one post both to a Room table row and to Gson JSON, renaming the JSON keys id, title and
 * body to postId, postTitle and postBody.
 */
package com.fendetra.modacruzv3.data.request.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Each row must point at an existing User id, and deleting that user also deletes its posts
 * through the cascade.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = User::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("userId"),
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["userId"])]  //Create an index named 'index_Post_userId' on table 'Post' for 'userId' column
)
data class Post(
    @SerializedName("userId")
    val userId: Int,
    @PrimaryKey @SerializedName("id")
    val postId: Int,
    @SerializedName("title")
    val postTitle: String,
    @SerializedName("body")
    val postBody: String
)

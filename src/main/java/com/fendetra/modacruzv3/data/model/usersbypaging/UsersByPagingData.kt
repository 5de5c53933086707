/*
 * Holds one page of users plus two nullable flags from JSON; userList is a MutableList so entries
 * can be added or changed in place.
 */
package com.fendetra.modacruzv3.data.model.usersbypaging

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UsersByPagingData(
    @SerializedName("UserList") val userList: MutableList<User>?,
    @SerializedName("ForFollower") val forFollower: Boolean?,
    @SerializedName("ForFollowing") val forFollowing: Boolean?
):Serializable

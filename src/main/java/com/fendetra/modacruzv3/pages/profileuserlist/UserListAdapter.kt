/*
 * Shows a vertical list of users, each with an avatar, a name and a follow button, and passes row
 * taps and follow taps to an optional interactor. setData appends each new page to the current
 * list. After a follow result, changeStatusItem stores the new flag on that user and redraws its
 * row, so bind picks the matching button background.
 */
package com.fendetra.modacruzv3.pages.profileuserlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.data.model.usersbypaging.User
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.item_liker_list.view.*

class UserListAdapter(private val picasso: Picasso,private val context: Context):RecyclerView.Adapter<UserListAdapter.UserListViewHolder>() {

    // Receives row and follow taps; while it is null, taps do nothing.
    var interactor: UserListItemInteractor? = null
    // Starts empty, so getItemCount is zero until the first setData call; it only grows by
    // appending.
    var users : List<User> = emptyList()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): UserListViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return UserListViewHolder(inflater.inflate(R.layout.item_liker_list, viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: UserListViewHolder, position: Int) {

        viewHolder.bind(users[position],picasso,context)
        viewHolder.itemView?.setOnClickListener {
            val user = users[position]
            interactor?.onItemClick(user)
        }

        viewHolder.itemView.followButton.setOnClickListener {
            val user = users[position]
            interactor?.onFollowClick(user,position)
            // Redraws every row once the interactor has been told of the tap.
            notifyDataSetChanged()
        }

    }

    // Writes the follow flag into the user at position, then redraws only that row so bind applies
    // the matching background.
    fun changeStatusItem(position: Int,isFollowing:Boolean){
        users[position].isFollowed = isFollowing
        if(itemCount > position)
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        return users.size
    }

    fun setData(data: List<User>) {
        // The + operator builds a new list with the old users first and the new ones after; for
        // example, 20 existing users plus 20 new ones gives an itemCount of 40.
        this.users = this.users + data
        notifyDataSetChanged()

    }

    class UserListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: User,picasso: Picasso,context: Context ) {

            // the logged-in user's own entry gets no follow button
            val haventsFollowButton = (CoreApp.isLoggedUser() && CoreApp.user_!!.accountId == item.userId)

            itemView.followButton.visibility = if(haventsFollowButton) View.GONE else View.VISIBLE

            itemView.likerUserName.text = item.username

            picasso
                .load(if (!item.profilePictureUrl!!.contains("http")) "http://${item.profilePictureUrl}" else item.profilePictureUrl)
                .placeholder(R.drawable.avatar)
                .transform(CircleTransform())
                .fit().centerCrop()
                .into(itemView.findViewById<View>(R.id.likerProfileImage) as ImageView )

            // The background depends only on isFollowed, so the button changes after
            // changeStatusItem or a full refresh.
            if(item.isFollowed){
                itemView.followButton.background = ContextCompat.getDrawable(context,R.drawable.takip_ediliyoru_button)
            }
            else{
                itemView.followButton.background = ContextCompat.getDrawable(context,R.drawable.takip_et_button)
            }

        }

    }


     // onFollowClick also gets the row position, which is the index that changeStatusItem expects.
     interface UserListItemInteractor {

        fun onFollowClick(item: User,position:Int)
        fun onItemClick(item:User)

    }
}

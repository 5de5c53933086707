/*
 * Shows a list of famous users, each with a name, a circular avatar and an online border, and
 * reports taps to an optional interactor. setData swaps the whole list and redraws all rows.
 */
package com.fendetra.modacruzv3.pages.famouswardrope

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.data.model.famoususers.FamousUsersData
import com.squareup.picasso.Picasso

class FamousWardropeListAdapter(private val picasso: Picasso) : RecyclerView.Adapter<FamousWardropeListAdapter.LikerListViewHolder>() {
    /**
     * While this is null, taps on rows do nothing.
     */
    var interactor: FamousWardropeItemInteractor? = null
    /**
     * The list starts empty, so no rows show until setData is called.
     */
    private var famousUsers: List<FamousUsersData> = listOf()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): LikerListViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_famous_list, viewGroup, false)
        return LikerListViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: LikerListViewHolder, position: Int) {
        viewHolder.bind(famousUsers[position], picasso)
        // The listener is set again on each bind and looks up the row by the position it was bound
        // at.
        viewHolder.itemView?.setOnClickListener {
            interactor?.onItemClick(famousUsers[position])
        }
    }

    override fun getItemCount() = famousUsers.size

    /**
     * The list reference is replaced, not copied.
     */
    fun setData(data: List<FamousUsersData>) {
        famousUsers = data
        notifyDataSetChanged()
    }

    interface FamousWardropeItemInteractor {
        fun onItemClick(item: FamousUsersData)
    }

    class LikerListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: FamousUsersData, picasso: Picasso) {
            val avatarName = itemView.findViewById<TextView>(R.id.famousUsernameText)
            avatarName.text = item.userName
            picasso.load(item.userImgUrl!!.let { url ->
                if (!url.contains("http")) {
                    "http://$url"
                } else {
                    url
                }
            }).placeholder(R.drawable.avatar).transform(CircleTransform()).fit().centerCrop()
                .into(itemView.findViewById<ImageView>(R.id.famousImage))
            // Recycled views are reused, so the offline branch sets the background to 0 to clear a
            // border left over from an online user.
            if (item.isUserOnline) {
                itemView.findViewById<RelativeLayout>(R.id.famousImageFrame).setBackgroundResource(R.drawable.border_online)
            } else {
                itemView.findViewById<RelativeLayout>(R.id.famousImageFrame).setBackgroundResource(0)
            }
        }
    }
}

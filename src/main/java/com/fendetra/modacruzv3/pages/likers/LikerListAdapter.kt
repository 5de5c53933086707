/*
 * Shows the users who favored a product in a RecyclerView, each row with an avatar, a username and
 * a follow button. setData replaces the whole list and redraws it. Taps on a row or on its follow
 * button go to the optional interactor, along with the item and, for follow, its position.
 * changeStatusItem then sets one item's follow flag, and bind turns that flag into the button's
 * background.
 */
package com.fendetra.modacruzv3.pages.likers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.data.model.productfavers.ProductFaversData
import com.squareup.picasso.Picasso

class LikerListAdapter(
    private val picasso: Picasso,
    private val context: Context
) : RecyclerView.Adapter<LikerListAdapter.LikerListViewHolder>() {

    /**
     * While this is null, taps on rows and follow buttons do nothing.
     */
    var interactor: LikerItemInteractor? = null

    /**
     * changeStatusItem edits these items in place, so it changes the objects passed to setData.
     */
    private var likers: List<ProductFaversData> = emptyList()
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): LikerListViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_liker_list, viewGroup, false)
        return LikerListViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: LikerListViewHolder, position: Int) {
        val item = likers[position]
        viewHolder.bind(item, picasso, context)
        // The listeners capture the bound position and read likers again when tapped, so they use
        // whatever list is current at that moment.
        viewHolder.itemView.setOnClickListener {
            interactor?.onItemClick(likers[position])
        }
        viewHolder.itemView.findViewById<Button>(R.id.followButton).setOnClickListener {
            interactor?.onFollowClick(likers[position], position)
            // Redraws every row right after the interactor returns, apart from any later
            // changeStatusItem call.
            notifyDataSetChanged()
        }
    }


    /**
     * position must be a valid index into likers. Only that row is rebound, which lets bind pick
     * the matching button background.
     */
    fun changeStatusItem(position: Int, isFollowing: Boolean) {
        likers[position].isFollowed = isFollowing
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        return likers.size
    }

    fun setData(data: List<ProductFaversData>) {
        this.likers = data
        notifyDataSetChanged()
    }



    interface LikerItemInteractor {
        fun onItemClick(item: ProductFaversData)
        fun onFollowClick(item: ProductFaversData, position: Int)
    }

    class LikerListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: ProductFaversData, picasso: Picasso, context: Context) {
            itemView.findViewById<TextView>(R.id.likerUserName).text = item.username

            // With no logged-in user the visibility is left unchanged, so a recycled row keeps the
            // value from its previous bind.
            if (CoreApp.isLoggedUser()) {
                // Hides the button on the viewer's own row: for example, accountId 7 against an
                // item with userId 7.
                if (CoreApp.user_!!.accountId == item.userId) {
                    itemView.findViewById<Button>(R.id.followButton).visibility = View.GONE
                } else {
                    itemView.findViewById<Button>(R.id.followButton).visibility = View.VISIBLE
                }
            }

            // A null profilePictureUrl throws here.
            val profilePictureUrl = item.profilePictureUrl!!
            // Prefix a scheme when the stored URL has none
            picasso.load(if (!profilePictureUrl.contains("http")) "http://$profilePictureUrl" else profilePictureUrl)
                .placeholder(R.drawable.avatar)
                .transform(CircleTransform())
                .fit()
                .centerCrop().into(itemView.findViewById<ImageView>(R.id.likerProfileImage))

            if (item.isFollowed) {
                itemView.findViewById<Button>(R.id.followButton).background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.takip_ediliyoru_button
                    )

            } else {
                itemView.findViewById<Button>(R.id.followButton).background = ContextCompat.getDrawable(
                    context,
                    R.drawable.takip_et_button
                )
            }
        }
    }
}

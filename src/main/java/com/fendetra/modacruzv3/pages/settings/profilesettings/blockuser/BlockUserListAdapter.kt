/*
 * Renders each blocked user as a row with the username, a circular avatar loaded through the
 * injected Picasso, and a remove button. setData replaces the whole list. A button click passes
 * that row's item to interactor, which the dialog sets, and then redraws every row.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.data.model.blockedusers.BlockedUsersData
import com.squareup.picasso.Picasso

class BlockUserListAdapter (private val picasso: Picasso)
    : RecyclerView.Adapter<BlockUserListAdapter.BlockedUsersViewHolder> () {

    /**
     * Starts empty, so the list shows no rows until setData is called.
     */
    private var blockUsers: List<BlockedUsersData> = emptyList()
    var interactor: BlockUsersItemInteractor? = null


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BlockedUsersViewHolder {
        return BlockedUsersViewHolder (
            LayoutInflater.from (viewGroup.context).inflate(R.layout.blocked_user_row_item,
                viewGroup,
                false)


        )
    }

    override fun onBindViewHolder(viewHolder: BlockedUsersViewHolder, position: Int) {
        viewHolder.bind(blockUsers[position], picasso)
        // The listener is attached again on each bind and reads blockUsers at the position
        // captured when the row was bound. A click does nothing when interactor is null.
        viewHolder.itemView?.findViewById<Button>(R.id.btnRemoveBlock)?.setOnClickListener {
            interactor?.onItemClick(blockUsers[position])
            notifyDataSetChanged()
        }
    }


    override fun getItemCount(): Int = blockUsers.size

    /**
     * Swaps the reference and redraws every row, with no diffing against the old list.
     */
    fun setData(data: List<BlockedUsersData>) {
        blockUsers = data
        notifyDataSetChanged()
    }

    class BlockedUsersViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: BlockedUsersData, picasso:Picasso) {


            itemView.findViewById<TextView>(R.id.tvBlockedUsername).text = item.username
            // URLs without a scheme get "http://" prepended
            picasso.load( item.profilePictureUrl?.let {
                // Any URL containing "http" anywhere, not only as a scheme, is left unchanged; a
                // null profilePictureUrl shows the placeholder.
                if (!it.contains("http")) "http://" + it
                else it

            })
                .placeholder(R.drawable.avatar).transform(
                    CircleTransform()).fit().centerCrop().into(itemView.findViewById<ImageView>(R.id.user_image))
        }

    }


    /**
     * Implemented by the dialog to receive the item whose remove button was tapped.
     */
    interface BlockUsersItemInteractor {
        fun onItemClick(item: BlockedUsersData)
    }

}

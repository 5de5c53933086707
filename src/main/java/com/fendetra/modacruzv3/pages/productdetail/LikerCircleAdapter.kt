/*
 * Lists the users who favorited a product as avatars in a RecyclerView, inflating
 * item_circle_liker_list for each row. setData replaces users and redraws every row. Each bind
 * loads profilePictureUrl through Picasso with the avatar drawable as placeholder and a
 * CircleTransform applied, and row taps are reported to the optional interactor.
 */
package com.fendetra.modacruzv3.pages.productdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.data.model.productfavers.ProductFaversData
import com.squareup.picasso.Picasso

class LikerCircleAdapter(private val context: Context,
                         private val picasso: Picasso) : RecyclerView.Adapter<LikerCircleAdapter.LikerCircleViewHolder>() {

    var users = emptyList<ProductFaversData>()
    override fun getItemCount(): Int = users.size

    interface LikerItemInteractor {
        fun onItemClick(item: ProductFaversData)
    }

    var interactor: LikerItemInteractor? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LikerCircleViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_circle_liker_list, parent, false)
        return LikerCircleViewHolder(view)
    }

    override fun onBindViewHolder(holder: LikerCircleViewHolder, position: Int) {

        holder.bind(users[position], picasso)
        // A new listener is set on every bind, replacing the one from the row's previous position;
        // it looks the user up by the position passed to this bind.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                interactor?.onItemClick(users[position])
            }
        }
        )
    }

    fun setData(data: List<ProductFaversData>) {
        users = data
        notifyDataSetChanged()
    }


    class LikerCircleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: ProductFaversData, picasso: Picasso) {
            // fit waits for the ImageView to be measured, and the avatar placeholder shows until
            // the load finishes.
            val creator = picasso.load(item.profilePictureUrl).placeholder(R.drawable.avatar)
                    .transform(CircleTransform()).fit().centerCrop()
            creator.into(itemView.findViewById<ImageView>(R.id.image_likers))

        }
    }
}

/*
 * Turns a list of WardrobeProduct into RecyclerView rows, loading each product image with Picasso
 * and reporting row taps through WardrobeProductsInteractor. The owner must set context before
 * rows are bound, because no image is loaded while it is null. Products arrive through addAllData,
 * which appends and redraws every row.
 */
package com.fendetra.modacruzv3.customViews.suggestedwardobe

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.myprofile.WardrobeProduct
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class WardrobeProductsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list that only grows through addAllData; nothing here removes items.
     */
    var dataList: ArrayList<WardrobeProduct> = ArrayList()
    var interactor: WardrobeProductsInteractor? = null
    var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return WardrobeProductViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_suggested_wardrobe_product_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The image is bound only once context has been set, but the tap listener below is attached
     * either way.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        context?.let {
            (holder as WardrobeProductViewHolder).bind(
                it,
                dataList.get(position),
                position
            )

        }
        // The listener captures the position from this bind, so it reports whichever product held
        // that position when the row was last bound.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                interactor?.onPostClicked(dataList.get(position))
            }
        })
    }

    inner class WardrobeProductViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(
            context: Context,
            data: WardrobeProduct,
            position: Int
        ) {
            // Set Image
            Picasso.with(context).load(data.imageUrl).fit().centerCrop()
                .error(R.drawable.avatar)
                .into(itemView.findViewById<ImageView>(R.id.ivWardrobeProductImage),
                    object : Callback {
                        override fun onSuccess() {
                        }

                        override fun onError() {
                        }

                    })
        }

    }

    /**
     * Appends rather than replaces, so passing the same three-item list twice shows six rows.
     * notifyDataSetChanged then redraws every row.
     */
    fun addAllData(dataList: ArrayList<WardrobeProduct>) {
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    interface WardrobeProductsInteractor {
        fun onPostClicked(wardrobeProduct: WardrobeProduct)
    }
}

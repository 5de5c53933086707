/*
 * Fills the horizontal brand strip inside each group card. Every position except the last shows a
 * brand's title and icon, and the last position shows a "more brands" view instead. Icons load
 * through one Picasso instance kept in the view holder's companion object, which is built from the
 * application context on first use and reused by all holders.
 */
package com.fendetra.modacruzv3.pages.settings.specialforme

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.specialforme.SpecialForMeBrand
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.item_special_for_me_card_layout.view.*

class SpecialForMeBrandCardAdapter(private val activity: Activity, private val specialForMeBrandArrayList: List<SpecialForMeBrand>) : RecyclerView.Adapter<SpecialForMeBrandCardAdapter.SpecialCardViewHolder>() {
    class SpecialCardViewHolder(view: View) : RecyclerView.ViewHolder(view){

        companion object {
            private var picassoInstance: Picasso? = null

            /**
             * Built lazily on the first call and then cached. Building it from the application
             * context keeps the cached instance from holding on to an Activity.
             */
            private fun sharedPicasso(activity: Activity): Picasso =
                picassoInstance ?: Picasso.Builder(activity.applicationContext).build().also { picassoInstance = it }
        }

        fun bind(activity: Activity, size: Int, item: SpecialForMeBrand){

            // With size 5, position 4 gives 5 == 5, so it shows the more view and that item's
            // title and icon are never drawn.
            if (size == adapterPosition + 1){
                itemView.layoutBrands.visibility = View.INVISIBLE
                itemView.textViewMoreBrands.visibility = View.VISIBLE
            } else {
                // Both visibilities are set in each branch because a recycled holder may come from
                // the other case.
                itemView.layoutBrands.visibility = View.VISIBLE
                itemView.textViewMoreBrands.visibility = View.GONE

                itemView.textViewBrandTitle.text = item.title

                item.imageUrl?.let {
                    var imageUrl: String = item.imageUrl!!
                    val index: Int = it.indexOf(":")
                    imageUrl = if (index >= 0) imageUrl.substring(index) else ":$imageUrl"
                    if (!imageUrl.contains("http")) {
                        imageUrl = "https$imageUrl"
                    }

                    val picassoBuilder: Picasso = sharedPicasso(activity)
                    // fit() waits for the ImageView to be measured and scales the image to its
                    // size.
                    picassoBuilder.load(imageUrl)
                        .fit()
                        .into(itemView.imageViewBrandIcon)
                }
            }
        }
    }

    /**
     * Create new views (invoked by the layout manager)
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialCardViewHolder {
        // create a new view
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_special_for_me_card_layout, parent, false)

        return SpecialCardViewHolder(itemView)
    }

    /**
     * Get element from your dataset at this position and replace the
     * contents of the view with that element
     */
    override fun onBindViewHolder(holder: SpecialCardViewHolder, position: Int) {
        // itemCount is the list size, which bind uses to find the last position.
        holder.bind(activity, itemCount, specialForMeBrandArrayList[position])
    }

    override fun getItemCount(): Int {
        return specialForMeBrandArrayList.size
    }
}

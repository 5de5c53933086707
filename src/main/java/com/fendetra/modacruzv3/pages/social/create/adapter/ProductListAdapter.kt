/*
 * Shares its list with other screens through DataManager: updateData reads it, and the remove
 * button writes the shortened list back, so both sides see the same selection. Until updateData
 * runs, the adapter is empty. Rows run horizontally through a layout manager set on attach.
 */
package com.fendetra.modacruzv3.pages.social.create.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.DataManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.social.ActivityFeedProduct
import com.squareup.picasso.Picasso

/**
 * The products attached to a new post: the selection that the wardrobe screen keeps under
 * "social_product_list". A row's remove button takes the product out of that selection.
 */
class ProductListAdapter(private val context: Context, private val picasso: Picasso) :
    RecyclerView.Adapter<ProductListAdapter.ProductHolder>() {

    private var products: MutableList<ActivityFeedProduct> = ArrayList()

    /** Reads the current selection again, as it stands after the wardrobe screen. */
    fun updateData() {
        @Suppress("UNCHECKED_CAST")
        products = DataManager.get<MutableList<ActivityFeedProduct>>("social_product_list") ?: ArrayList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHolder =
        ProductHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_social_create_product_list, parent, false))

    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        holder.bind(products[position])
    }

    override fun getItemCount(): Int = products.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    inner class ProductHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: ActivityFeedProduct) {
            picasso.load(item.productImage).into(itemView.findViewById<AppCompatImageView>(R.id.ivImage))
            itemView.findViewById<AppCompatTextView>(R.id.tvBrandName).text = item.brandName
            itemView.findViewById<AppCompatImageView>(R.id.ivRemove).setOnClickListener {
                // Read at click time, since the row may have moved since it was bound.
                val position = adapterPosition
                // Skips clicks whose position is not in the list, such as NO_POSITION while a row
                // is being removed.
                if (position in products.indices) {
                    // E.g. three products, remove at 1: the list keeps items 0 and 2, is stored
                    // again under the same key, and only row 1 animates out.
                    products.removeAt(position)
                    DataManager.put("social_product_list", products)
                    notifyItemRemoved(position)
                }
            }
        }
    }
}

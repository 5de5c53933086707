/*
 * Shows a post's products as a horizontal strip. Setting `products` replaces the list and redraws
 * every row. Each holder loads the image through the shared Picasso instance and fills in the
 * price. Taps are sent to `productClicked`, which is lateinit and so must be assigned before any
 * row can be clicked.
 */
package com.fendetra.modacruzv3.pages.social.postdetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.UnicodeUtils
import com.fendetra.modacruzv3.core.utils.ViewUtils
import com.fendetra.modacruzv3.data.model.social.ActivityFeedProduct
import com.squareup.picasso.Picasso

class InnerProductListAdapter(val context: Context, val picasso: Picasso) :
    RecyclerView.Adapter<InnerProductListAdapter.InnerProductHolder>() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, but only
     * when a row is tapped, not when it is bound.
     */
    lateinit var productClicked: (ActivityFeedProduct) -> Unit
    var products: List<ActivityFeedProduct> = mutableListOf()
        set(value) {
            field = value
            // Refreshes the whole list with no diffing, so every visible row rebinds even if only
            // one product changed.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerProductHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_social_inner_product_list, parent, false)
        return InnerProductHolder(view)
    }

    override fun onBindViewHolder(holder: InnerProductHolder, position: Int) {
        holder.bind(products[position], picasso)
    }

    override fun getItemCount() = products.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Attaching the adapter replaces whatever layout manager the RecyclerView already had, so
        // callers do not need to set one.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
    }

    inner class InnerProductHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: ActivityFeedProduct, picasso: Picasso) {
            picasso
                .load(item.productImage)
                .into(itemView.findViewById<AppCompatImageView>(R.id.ivImage))
            // Holders are reused, so the price text is cleared when sellPrice is null
            // rather than keeping the text of a previously bound product.
            if (item.sellPrice != null)
                itemView.findViewById<AppCompatTextView>(R.id.tvPrice).text =
                    ViewUtils.priceFormat().format(item.sellPrice!!) + UnicodeUtils.turkishLiraSign
            else
                itemView.findViewById<AppCompatTextView>(R.id.tvPrice).text = ""
            itemView.setOnClickListener { productClicked(item) }
        }
    }
}

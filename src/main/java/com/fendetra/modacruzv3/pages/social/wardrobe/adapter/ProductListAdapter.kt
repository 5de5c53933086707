/*
 * Shows a vertical list of products in which each row can be tapped into or out of a selection of
 * up to five, kept in DataManager under "social_product_list". The selection starts from what
 * DataManager returns for that key, or a new empty list when it returns null. bind marks rows
 * whose productId is in the selection, and each tap updates the selection, reports its size
 * through selectedCallback and stores it back. Assigning productList redraws every row, while
 * updateData appends rows and notifies only the new range.
 */
package com.fendetra.modacruzv3.pages.social.wardrobe.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.DataManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.social.ActivityFeedProduct
import com.squareup.picasso.Picasso

class ProductListAdapter constructor(
    val context: Context,
    val picasso: Picasso
) : RecyclerView.Adapter<ProductListAdapter.ProductHolder>() {
    /**
     * Assigning a new list replaces all rows and redraws them; updateData later appends to
     * whichever list is current.
     */
    var productList: MutableList<ActivityFeedProduct> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Rows are matched against this list by productId, not by object identity.
     */
    val selectedProductList = DataManager.get("social_product_list") as MutableList<ActivityFeedProduct>? ?: ArrayList()
    /**
     * Installed on the RecyclerView in onAttachedToRecyclerView.
     */
    val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

    /**
     * Must be set before any row is tapped, since it is lateinit and the click handler invokes it.
     */
    lateinit var selectedCallback:(selectedSize:Int) -> Unit

    inner class ProductHolder(view:View):RecyclerView.ViewHolder(view) {
        fun bind(item: ActivityFeedProduct, picasso: Picasso) {
            picasso.load(item.productImage).into(itemView.findViewById<AppCompatImageView>(R.id.ivImage))
            itemView.findViewById<AppCompatTextView>(R.id.tvBrandName).text = item.brandName
            itemView.findViewById<AppCompatTextView>(R.id.tvSubCategory).text = item.subCategoryName
            itemView.findViewById<AppCompatTextView>(R.id.tvSellPrice).text = "${item.sellPrice} TL"

            // Reset first because recycled holders may still show the previous row's tick.
            itemView.findViewById<AppCompatImageView>(R.id.ivSelect).setImageResource(R.drawable.ic_tick_unselected)
            for (product:ActivityFeedProduct in selectedProductList) {
                if (product.productId == item.productId) {
                    itemView.findViewById<AppCompatImageView>(R.id.ivSelect).setImageResource(R.drawable.ic_tick_selected)
                }
            }

            itemView.setOnClickListener {
                var unselected: Boolean = false

                // Scans by index so the match can be removed in place; the break stops after the
                // first match.
                for (i in 0 until selectedProductList.size) {
                    if (selectedProductList[i].productId == item.productId) {
                        selectedProductList.removeAt(i)
                        itemView.findViewById<AppCompatImageView>(R.id.ivSelect).setImageResource(R.drawable.ic_tick_unselected)
                        unselected = true
                        break
                    }
                }
                // With five already selected, tapping a sixth product shows the toast and the
                // count stays 5.
                if (!unselected) {
                    if (selectedProductList.size < 5) {
                        selectedProductList.add(item)
                        itemView.findViewById<AppCompatImageView>(R.id.ivSelect).setImageResource(R.drawable.ic_tick_selected)
                    } else {
                        Toast.makeText(context, "En fazla 5 adet \u00fcr\u00fcn ekleyebilirsiniz", Toast.LENGTH_SHORT).show()
                    }
                }
                // Runs after every tap, whether the product was removed, added or refused.
                selectedCallback.invoke(selectedProductList.size)
                DataManager.put("social_product_list", selectedProductList)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHolder {
        return ProductHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_social_product_selectable_list, parent, false))
    }

    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        // bind sets a new click listener each time, replacing the one left from the holder's
        // previous item.
        holder.bind(productList[position], picasso)
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.layoutManager = layoutManager
    }

    /**
     * Appends to the current productList in place, without going through its setter.
     */
    fun updateData(data:List<ActivityFeedProduct>) {
        val lastIndex:Int = productList.size
        productList.addAll(data)
        // The new rows are inserted after the old ones; e.g. 10 old plus 5 new inserts 5 at 10.
        notifyItemRangeInserted(lastIndex, data.size)
    }
}

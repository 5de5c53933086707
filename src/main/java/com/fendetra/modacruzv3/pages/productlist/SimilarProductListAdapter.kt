/*
 * Shows similar products as cards in a RecyclerView, each card half the screen width. setData
 * appends each page of products to an immutable list and redraws everything, and clearData empties
 * it. onBindViewHolder hands each product to ListViewHolder.bind, which fills prices, size, sold
 * state, cargo row, tag label and thumbnail. Card taps go to the optional interactor.
 */
package com.fendetra.modacruzv3.pages.productlist

import android.app.Activity
import android.graphics.Paint
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.ViewUtils
import com.fendetra.modacruzv3.data.model.products.Product
import com.squareup.picasso.Picasso

/**
 * Adapter for containing the similar products.
 *
 */
class SimilarProductListAdapter(private val activity: Activity, private val picasso:Picasso) :
        RecyclerView.Adapter<SimilarProductListAdapter.ListViewHolder>() {


    /**
     * Stays null until the host assigns it, and card taps do nothing while it is null.
     */
    var interactor: SimilarProductInteractor? = null

    /**
     * Never mutated in place: setData and clearData each assign a new list.
     */
    private var data : List<Product> =  emptyList()

    interface SimilarProductInteractor {
        fun postClicked(product: Product)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_similar_product, parent, false))
    }

    override fun getItemId(position: Int): Long {
        // Throws when a product has no id, so every product shown needs a non-null id.
        return data[position].id?.toLong() ?: throw NullPointerException()
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        holder.bind(activity,data[position], picasso)

        // The listener is reassigned on every bind, so a recycled holder reports the product at
        // the position it was last bound to.
        holder.itemView?.let { itemView ->
            itemView.findViewById<ConstraintLayout>(R.id.product_card).setOnClickListener {
                interactor?.postClicked(data[position])
            }
        }
    }

    override fun getItemCount() = data.size

    /**
     * Adds new data to the list
     * @param data data to be added
     */
    fun setData(data: List<Product>?) {
        // Appends instead of replacing, with no removal of duplicates: 10 items plus a page of 5
        // gives 15. A null argument leaves the list unchanged.
        this.data = data?.let { this.data.plus(it) } ?: this.data
        // The whole list is redrawn, because no inserted range is reported.
        notifyDataSetChanged()
    }

    fun clearData() {
        // Call before loading a new set, because setData only appends.
        data = emptyList()
        notifyDataSetChanged()
    }


    /**
     * ViewHolder extension to bind all the product card views to the recycle layout
     */
    class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(activity: Activity, product: Product, picasso: Picasso) {

            itemView.findViewById<TextView>(R.id.tvBrandName).text = product.brandText
            itemView.findViewById<TextView>(R.id.product_size).text = product.size

            // Each price is formatted and then the lira sign is added after it.
            val price: String = ViewUtils.priceFormat().format(product.originalPrice) + ViewUtils.getTurkishLiraSign()
            val sellPrice :String = ViewUtils.priceFormat().format(product.sellPrice) + ViewUtils.getTurkishLiraSign()

            // The strike-through is OR'd onto the existing flags, so other paint flags are kept.
            itemView.findViewById<TextView>(R.id.product_old_price).paintFlags = itemView.findViewById<TextView>(R.id.product_old_price)!!.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            itemView.findViewById<TextView>(R.id.product_old_price).text = price
            itemView.findViewById<TextView>(R.id.product_sell_price)!!.text = sellPrice
            val wm = activity.windowManager

            val display = wm.defaultDisplay
            val size = Point()
            display.getSize(size)
            val width = size.x

            // Integer half of the display width, for example 1080 px gives 540 px, so two cards
            // fit per screen row.
            itemView.layoutParams.width = width.div(2)

            createCargoItem(product)
            createProductStatusItem(product)
            // This overwrites the size text set above with the rules in createProductSizeItem.
            createProductSizeItem(product)
            // A null tag removes the label.
            if (product.isTagged != null)
                createProductTag(product.isTagged)
            else
                itemView.findViewById<TextView>(R.id.magaza_new_etiket).visibility = View.GONE

            picasso.load(let {
                val tmpUrl = product.imageList!![0]?.thumbnailLink!!
                if (!tmpUrl.contains("http")) {
                    "http:$tmpUrl"
                } else tmpUrl
            }).into(itemView.findViewById<ImageView>(R.id.ivProduct))
        }

        private fun createProductStatusItem(product: Product) {
            // Status 3 shows the llSatildi overlay. Any other status hides it as INVISIBLE, which
            // keeps its layout space.
            if (product.status != null && product.status == 3) {
                itemView.findViewById<LinearLayout>(R.id.llSatildi).visibility = View.VISIBLE
            } else
                itemView.findViewById<LinearLayout>(R.id.llSatildi).visibility = View.INVISIBLE
        }

        private fun createProductSizeItem(product: Product) {
            val size = product.size
            val subCategoryId = product.subCategoryId

            val singleSizeValue = itemView.context.getString(R.string.single_size)

            // The real size needs a subcategory. The single-size string is shown whether or not
            // there is a subcategory. Otherwise the text is cleared.
            if (subCategoryId != null && size != null && size != singleSizeValue) {
                itemView.findViewById<TextView>(R.id.product_size).text = size
            } else if (size != null && size == singleSizeValue) {
                itemView.findViewById<TextView>(R.id.product_size).text = singleSizeValue
            } else
                itemView.findViewById<TextView>(R.id.product_size).text = ""
        }

        private fun createProductTag(tag: Int?) {
            // Only called with a non-null tag. 1 and 2 each get their own text and background, and
            // any other value hides the label.
            when (tag!!) {
                1 -> {
                    itemView.findViewById<TextView>(R.id.magaza_new_etiket).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.magaza_new_etiket).text = itemView.context.getString(R.string.new_and_tagged)
                    itemView.findViewById<TextView>(R.id.magaza_new_etiket).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.yeni_ve_etiketli))
                }
                2 -> {
                    itemView.findViewById<TextView>(R.id.magaza_new_etiket).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.magaza_new_etiket).text = itemView.context.getString(R.string.butik_urun)
                    itemView.findViewById<TextView>(R.id.magaza_new_etiket).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.product_card))
                }
                else -> {
                    itemView.findViewById<TextView>(R.id.magaza_new_etiket).visibility = View.GONE
                }
            }
        }

        private fun createCargoItem(product: Product) {
            val isTagged = product.isTagged
            val cargoPaidBySeller = product.cargoPaidBySeller
            // The cargo row is hidden only when the seller pays cargo and the product is not
            // tagged 1. Otherwise its cargo_free icon shows when the seller does not pay, and
            // new_label shows when isTagged is 1.
            if (cargoPaidBySeller != null && cargoPaidBySeller == 1 && (isTagged == null || isTagged != 1)) {
                itemView.findViewById<LinearLayout>(R.id.product_info_cargo_new).visibility = View.GONE
            } else {
                itemView.findViewById<LinearLayout>(R.id.product_info_cargo_new).visibility = View.VISIBLE
                if (cargoPaidBySeller != null && cargoPaidBySeller == 1) {
                    itemView.findViewById<ImageView>(R.id.cargo_free).visibility = View.GONE
                } else
                    itemView.findViewById<ImageView>(R.id.cargo_free).visibility = View.VISIBLE

                if (isTagged != null && isTagged == 1) {
                    itemView.findViewById<TextView>(R.id.new_label).visibility = View.VISIBLE
                } else
                    itemView.findViewById<TextView>(R.id.new_label).visibility = View.GONE
            }
        }
    }
}

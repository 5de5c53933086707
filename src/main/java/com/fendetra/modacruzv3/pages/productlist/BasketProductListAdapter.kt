/*
 * Shows basket products as cards, each sized to a third of the screen width. setData appends
 * incoming products to the list held in the adapter and clearData empties it; both redraw the
 * whole list. On bind, the view holder fills in brand, prices and discount, then sets the tag,
 * cargo, sold and size views from the product's fields and loads the first thumbnail with Picasso.
 * Taps on a card or its basket button go to the optional interactor along with the product at that
 * position.
 */
package com.fendetra.modacruzv3.pages.productlist

import android.app.Activity
import android.graphics.Paint
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.ViewUtils
import com.fendetra.modacruzv3.data.model.products.Product
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.item_basket_product_list.view.*

class BasketProductListAdapter(private val activity: Activity, private val picasso: Picasso) : RecyclerView.Adapter<BasketProductListAdapter.ListViewHolder>() {

    // Replaced with a new list on each change rather than edited in place; setData builds the new
    // list by appending.
    private var data = emptyList<Product>()
    // While this is null, card and basket taps do nothing.
    var interactor: ProductListInteractor? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_basket_product_list, parent, false)
        return ListViewHolder(view)
    }

    override fun getItemId(position: Int): Long {
        // A product with a null id throws instead of falling back to a default id.
        return data[position].id?.toLong() ?: throw NullPointerException()
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        holder.bind(activity, data[position], picasso)

        // The click reads data[position] when tapped, using the position captured at bind time, so
        // it sees whatever list the adapter holds at that moment.
        holder.itemView?.product_card?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                interactor?.favItemClicked(data[position])
            }
        })

        holder.itemView?.addToBasketButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                interactor?.basketClicked(data[position])
            }
        })
    }

    override fun getItemCount(): Int = data.size

    fun setData(data: List<Product>?) {
        // Appends rather than replaces: two held items plus a list of three gives five. A null
        // list keeps the current items, but the list is still redrawn.
        this.data = data?.let { this.data.plus(it) } ?: this.data
        notifyDataSetChanged()
    }

    fun clearData() {
        data = emptyList()
        notifyDataSetChanged()
    }

    class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(activity: Activity, product: Product, picasso: Picasso) {
            itemView.tvBrandName.text = product.brandText
            itemView.product_size.text = product.size
            itemView.discount.text = "%" + ViewUtils.priceFormat().format(product.discount)
            val originalPrice = ViewUtils.priceFormat().format(product.originalPrice) + ViewUtils.getTurkishLiraSign()
            val sellPrice = ViewUtils.priceFormat().format(product.sellPrice) + ViewUtils.getTurkishLiraSign()
            // Strike-through is OR'ed into the existing paint flags so other flags on the old
            // price are kept.
            itemView.product_old_price.paintFlags = itemView.product_old_price.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG
            itemView.product_old_price.text = originalPrice
            itemView.product_sell_price.text = sellPrice
            // A null tag is treated like any other unknown value, so the tag view is hidden.
            createProductTag(product.isTagged ?: 0)
            val size = Point()
            val windowManager = activity.windowManager
            windowManager.defaultDisplay.getSize(size)
            val width = size.x
            // With a display 1080 pixels wide, each card is 360 pixels wide.
            itemView.layoutParams.width = width / 3
            createCargoItem(product)
            createProductStatusItem(product)
            createProductSizeItem(product)
            // Uses only the first image; a null image list or a null thumbnail link throws, and an
            // empty list fails on get(0).
            val imagePath = product.imageList?.get(0)?.thumbnailLink ?: throw NullPointerException()
            val link = if (imagePath.contains("http")) imagePath else "http:$imagePath"
            picasso.load(link).into(itemView.ivProduct)
        }

        private fun createProductStatusItem(product: Product) {
            val status = product.status
            // Only status 3 shows the sold overlay; INVISIBLE still keeps its space in the layout.
            if (status == 3) {
                itemView.llSatildi.visibility = View.VISIBLE
            } else {
                itemView.llSatildi.visibility = View.INVISIBLE

            }
        }

        private fun createProductSizeItem(product: Product) {
            val size = product.size
            val subCategoryId = product.subCategoryId
            val singleSize = itemView.context.getString(R.string.single_size)

            // Replaces the size text set in bind. A non-single size is shown only when
            // subCategoryId is set; the single-size string is shown either way; all other cases,
            // including a null size, leave it blank.
            if (subCategoryId != null && size != null && size != singleSize) {
                itemView.product_size.text = size
            } else if (size != null && size == singleSize) {
                itemView.product_size.text = singleSize
            } else {
                itemView.product_size.text = ""
            }
        }

        private fun createProductTag(tag: Int?) {
            // bind passes 0 for a null tag, so this throw only fires for other callers; 0 and any
            // value other than 1 or 2 hide the tag.
            when (tag ?: throw NullPointerException()) {

                1 -> {

                    itemView.magaza_new_etiket.visibility = View.VISIBLE
                    itemView.magaza_new_etiket.text = itemView.context.getString(R.string.new_and_tagged)
                    itemView.magaza_new_etiket.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.yeni_ve_etiketli))
                }

                2 -> {
                    itemView.magaza_new_etiket.visibility = View.VISIBLE
                    itemView.magaza_new_etiket.text = itemView.context.getString(R.string.butik_urun)
                    itemView.magaza_new_etiket.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.product_card))

                }

                else -> {

                    itemView.magaza_new_etiket.visibility = View.GONE

                }
            }
        }

        private fun createCargoItem(product: Product) {
            val isTagged = product.isTagged
            val cargoPaidBySeller = product.cargoPaidBySeller
            // The cargo block is hidden only when the seller pays cargo and the product is not
            // tagged 1. With cargoPaidBySeller=1 and isTagged=1 the block shows with the
            // free-cargo view hidden and the new label visible.
            if (cargoPaidBySeller != null && cargoPaidBySeller == 1 && (isTagged == null || isTagged != 1)) {
                itemView.product_info_cargo_new.visibility = View.GONE
            } else {
                itemView.product_info_cargo_new.visibility = View.VISIBLE
                if (cargoPaidBySeller != null && cargoPaidBySeller == 1) {
                    itemView.cargo_free.visibility = View.GONE
                } else {
                    itemView.cargo_free.visibility = View.VISIBLE
                }

                if (isTagged != null && isTagged == 1) {
                    itemView.new_label.visibility = View.VISIBLE
                } else {
                    itemView.new_label.visibility = View.GONE
                }
            }
        }
    }

    // Implemented by the screen that owns the adapter and set through the interactor field.
    interface ProductListInteractor {
        fun favItemClicked(product: Product)
        fun basketClicked(product: Product)
    }
}

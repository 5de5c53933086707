/*
 * Shows a list of BasketItem entries in a RecyclerView and passes user actions on each row to an
 * optional ProductListInteractor. The host supplies items through setData, which replaces the list
 * and redraws every row. onCreateViewHolder inflates cart_item_new, and onBindViewHolder fills the
 * row through ListViewHolder.bind and then attaches click listeners for the row itself, for
 * removal, for adding a coupon and for vazgec. All rows load their images with the Picasso
 * instance given to the constructor.
 */
package com.fendetra.modacruzv3.pages.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.BuildConfig
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.productbasket.BasketItem
import com.squareup.picasso.Picasso

class CartAdapter(
    private val picasso: Picasso
) : RecyclerView.Adapter<CartAdapter.ListViewHolder>() {

    /**
     * The host sets this; while it is null, each listener's safe call does nothing, so clicks are
     * ignored.
     */
    var interactor: ProductListInteractor? = null
    /**
     * Starts empty, so getItemCount returns 0 until setData supplies a list.
     */
    private var data = emptyList<BasketItem>()

    interface ProductListInteractor {
        fun cartItemClicked(productItem: BasketItem)
        fun deleteItem(productItem: BasketItem)
        fun addCoupon(productItem: BasketItem)
        fun removeCoupon(productItem: BasketItem)
    }

    class ListViewHolder(view: View): RecyclerView.ViewHolder(view) {
        /**
         * The image URL is BuildConfig.CDN_URL with productImage appended directly, with no
         * separator added. Both branches below set ll_vazgec, add_coupon and old_price, because a
         * recycled row may still show the state of its previous item.
         */
        fun bind(basketItem: BasketItem, picasso: Picasso) {
            picasso.load(BuildConfig.CDN_URL + basketItem.productImage).fit().centerCrop().into(itemView.findViewById<ImageView>(R.id.basket_image))
            // A non-null promotionCode shows the coupon block and old price and hides add_coupon;
            // null does the reverse.
            if (basketItem.promotionCode != null) {
                itemView.findViewById<LinearLayout>(R.id.ll_vazgec).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.add_coupon).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.old_price).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_coupon_code).text = basketItem.promotionCode
            } else {
                itemView.findViewById<LinearLayout>(R.id.ll_vazgec).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.add_coupon).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.old_price).visibility = View.GONE
            }
            itemView.findViewById<TextView>(R.id.brand_name).text = basketItem.brand
            itemView.findViewById<TextView>(R.id.title).text = basketItem.title
            itemView.findViewById<TextView>(R.id.size).text = basketItem.size
            itemView.findViewById<TextView>(R.id.sell_price).text = basketItem.sellerName
            itemView.findViewById<TextView>(R.id.old_price).text = basketItem.price
            itemView.findViewById<TextView>(R.id.sell_price).text = basketItem.totalPrice
            itemView.findViewById<TextView>(R.id.seller_title).text = basketItem.sellerName
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ListViewHolder(
            inflater.inflate(R.layout.cart_item_new, parent, false)
        )
    }

    /**
     * Listeners are attached on every bind; setOnClickListener keeps only one listener per view,
     * so earlier ones are replaced.
     */
    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        holder.bind(
            data[position],
            picasso
        )
        if (holder.itemView != null) {
            holder.itemView.setOnClickListener {
                interactor?.cartItemClicked(data[position])
            }
            holder.itemView.findViewById<TextView>(R.id.remove_item).setOnClickListener {
                interactor?.deleteItem(data[position])
            }
            holder.itemView.findViewById<TextView>(R.id.add_coupon).setOnClickListener {
                interactor?.addCoupon(data[position])
            }
            holder.itemView.findViewById<TextView>(R.id.vazgec).setOnClickListener {
                // The row switches to its no-coupon look here, before removeCoupon is called,
                // without waiting for new data.
                holder.itemView.findViewById<LinearLayout>(R.id.ll_vazgec).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.add_coupon).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.old_price).visibility = View.GONE
                interactor?.removeCoupon(data[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return data.count()
    }

    /**
     * A null list keeps the current data but still calls notifyDataSetChanged, so every visible
     * row is rebound.
     */
    fun setData(data: List<BasketItem>?) {
        this.data = data ?: this.data
        notifyDataSetChanged()
    }
}

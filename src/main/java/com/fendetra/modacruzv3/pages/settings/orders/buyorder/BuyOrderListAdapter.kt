/*
 * A RecyclerView adapter that lists buy orders, one row per OrderSetting. Each row shows the
 * product name, the order number, a relative entry date with the status title, a circular Picasso
 * image, a cargo-tracking button and rating or approval controls picked by orderActionButtonType.
 * setData appends incoming lists to the held orders and refreshes every row. onBindViewHolder
 * first calls OrderListViewHolder.bind to fill the row, then attaches click listeners that pass
 * the order at that position to the interactor. The host must assign interactor to receive taps;
 * while it is null, the listeners only set view tags.
 */
package com.fendetra.modacruzv3.pages.settings.orders.buyorder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.extensions.clickWithDebounce
import com.fendetra.modacruzv3.core.utils.TimeUtil
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.data.model.settingsorders.OrderSetting
import com.squareup.picasso.Picasso
import io.reactivex.subjects.BehaviorSubject

class BuyOrderListAdapter (private val picasso : Picasso,private val context : Context) :
    RecyclerView.Adapter<BuyOrderListAdapter.OrderListViewHolder>() {
    /**
     * Host callbacks. The approve button, the row container and the image all report through
     * onBuyOrderItem, the give-point button reports through onBuyOrderItemRate, and the tracking
     * button passes only the order's trackingUrl.
     */
    interface BuyProductItemInteractor {
        fun onBuyOrderItem(orderData: OrderSetting)
        fun onBuyOrderItemRate(orderData: OrderSetting)
        fun onWhereIsMyCargoClick(url : String)
    }


    var interactor: BuyProductItemInteractor? = null
    private var orders : List<OrderSetting> = listOf()
    var productStatus : Int = -1
    /**
     * Seeded with itemCount at construction, which is 0 because orders is initialized to an empty
     * list on an earlier line.
     */
    var observable: BehaviorSubject<Int> = BehaviorSubject.createDefault(itemCount)
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): OrderListViewHolder {
        return OrderListViewHolder(LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.buy_sell_order_list_item, viewGroup, false))
    }

    /**
     * Every listener captures the bind-time index and reads orders again at click time. Because
     * setData only appends, an index that was valid at bind time still points at the same order
     * when the row is tapped later.
     */
    override fun onBindViewHolder(viewHolder: OrderListViewHolder, i: Int) {
        val position = i
        viewHolder.bind(orders[i], picasso,context,viewHolder)
        var item: OrderSetting? = null
        item = orders[position]
        // The approve button stores the whole order as its plain tag before notifying the host.
        val toolbarCancel = viewHolder.itemView.findViewById<Button>(R.id.waiting_approve)
        toolbarCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                var orderData: OrderSetting
                val i = position
                orderData = orders[i]
                (viewHolder.itemView?.findViewById<Button>(R.id.waiting_approve))!!.setTag(orderData)
                interactor?.onBuyOrderItem(orderData)
            }
        })

        // Tapping anywhere on the row container does the same as the approve button, including
        // tagging that button with the order.
        val toolbarCancel2 = viewHolder.itemView.findViewById<RelativeLayout>(R.id.buyListFragmentId)
        toolbarCancel2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                var orderData: OrderSetting
                val i = position
                orderData = orders[i]
                (viewHolder.itemView?.findViewById<Button>(R.id.waiting_approve))!!.setTag(orderData)
                interactor?.onBuyOrderItem(orderData)
            }
        })

        // Sets two keyed tags on the give-point button before the rate callback: the marker
        // "givePoint" under R.id.order and the order itself under R.id.order2.
        val toolbarCancel3 = viewHolder.itemView.findViewById<Button>(R.id.give_point)
        toolbarCancel3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                var orderData: OrderSetting
                val i = position
                orderData = orders[i]
                (viewHolder.itemView?.findViewById<Button>(R.id.give_point))!!.setTag(
                    R.id.order,
                    "givePoint"
                )

                (viewHolder.itemView?.findViewById<Button>(R.id.give_point))!!.setTag(
                    R.id.order2,
                    orderData
                )

                interactor?.onBuyOrderItemRate(orderData)
            }
        })

        // An image tap stores the order on the give-point button under R.id.order2, but it reports
        // through onBuyOrderItem rather than the rate callback.
        val toolbarCancel4 = viewHolder.itemView.findViewById<ImageView>(R.id.ivOrderImage)
        toolbarCancel4.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                var orderData: OrderSetting
                val i = position
                orderData = orders[i]
                (viewHolder.itemView?.findViewById<Button>(R.id.give_point))!!.setTag(
                    R.id.order2,
                    orderData
                )
                interactor?.onBuyOrderItem(orderData)
            }
        })

        // Null-checked, so a row layout without the tracking button still binds.
        val whereIsMyCargo = viewHolder.itemView?.findViewById<Button>(R.id.btnWhereIsMyCargo)
        if(whereIsMyCargo != null){
            whereIsMyCargo.clickWithDebounce {
                val i = position
                val orderData = orders[i]
                // The button is only made visible in bind when this URL is non-empty, so a tap
                // normally carries a usable value.
                val trackingUrl = orderData.trackingUrl
                (viewHolder.itemView)!!.setTag(R.id.order2, orderData)
                interactor?.onWhereIsMyCargoClick(trackingUrl)
            }
        }

    }



    override fun getItemCount(): Int = orders.size
    /**
     * Appends rather than replaces. For example, with 10 orders held, passing 5 gives 15 rows, and
     * passing an empty list keeps the 10. Either way every row is redrawn.
     */
    fun setData(data: List<OrderSetting>) {
        orders = when (data.isNotEmpty()) {
            true -> orders.plus(data)
            else -> orders
        }
        this.notifyDataSetChanged()
    }



     /**
      * Holds no fields of its own, so bind looks up each child view by id on every call.
      */
     class OrderListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

         fun bind(item: OrderSetting, picasso: Picasso, context: Context, viewHolder: OrderListViewHolder) {
             viewHolder.itemView.findViewById<TextView>(R.id.tvProductName).setText(item.productName)
             viewHolder.itemView.findViewById<TextView>(R.id.tvProductCode).setText(item.orderNumber)
             // The text joins the TimeUtil relative time, a "-" and the status title, in that
             // order.
             viewHolder.itemView.findViewById<TextView>(R.id.tvDateStatus).setText(
                 TimeUtil.getFriendlyTimeDiff(item.enteredDate) + "-" + item.statusTitle)
             // An image loads only when the value is not the literal text "null" and is longer
             // than 10 characters. A 6-character value falls to the else branch.
             if (item.orderImage != "null" && item.orderImage.length > 10) {

                 // Image URLs without a scheme get an "http:" prefix
                 picasso.load(if (!item.orderImage.contains("http")) {
                     "http:" + item.orderImage
                 } else {
                     "" + item.orderImage
                 })
                     .transform(CircleTransform())
                     .fit()
                     .centerCrop()
                     .into(itemView.findViewById<ImageView>(R.id.ivOrderImage))
             } else {
                 // Cancelling the pending request and clearing the drawable keeps a recycled row
                 // from showing the previous order's image, or receiving it late.
                 val orderImageView = itemView.findViewById<ImageView>(R.id.ivOrderImage)
                 picasso.cancelRequest(orderImageView)
                 orderImageView.setImageDrawable(null)
             }

             val trackingUrl = item.trackingUrl
             // A non-empty URL shows the tracking button and an empty one hides it. A null URL
             // leaves the visibility set by the last bind of this view.
             if(trackingUrl != null){
                 if(trackingUrl!= "" && trackingUrl.length > 0){
                     val wBtn = viewHolder.itemView.findViewById<Button>(R.id.btnWhereIsMyCargo)
                     wBtn.visibility = View.VISIBLE
                 }else{
                     val wBtn = viewHolder.itemView.findViewById<Button>(R.id.btnWhereIsMyCargo)
                     wBtn.visibility = View.GONE
                 }
             }

             // The row's plain tag holds the bound order, separate from the keyed tags set by the
             // listeners.
             viewHolder.itemView.setTag(item)
             val rate = item.orderRating
             // Type 8 shows only the give-point button and hides the not-rated text, the score
             // layout and the approve button.
             if (item.orderActionButtonType == 8) {
                 viewHolder.itemView.findViewById<Button>(R.id.give_point).setVisibility(View.VISIBLE)
                 viewHolder.itemView.findViewById<TextView>(R.id.tv_not_rated).setVisibility(View.GONE)
                 viewHolder.itemView.findViewById<LinearLayout>(R.id.ll_point_layout).setVisibility(View.GONE)
                 viewHolder.itemView.findViewById<Button>(R.id.waiting_approve).setVisibility(View.GONE)
             }
             else if (item.orderActionButtonType == 9) {
                 viewHolder.itemView.findViewById<Button>(R.id.give_point).setVisibility(View.GONE)
                 viewHolder.itemView.findViewById<LinearLayout>(R.id.ll_point_layout).setVisibility(View.GONE)
                 viewHolder.itemView.findViewById<TextView>(R.id.tv_not_rated).setVisibility(View.VISIBLE)
                 viewHolder.itemView.findViewById<Button>(R.id.waiting_approve).setVisibility(View.GONE)
             }
             else if (item.orderActionButtonType == 10) {
                 viewHolder.itemView.findViewById<LinearLayout>(R.id.ll_point_layout).setVisibility(View.VISIBLE)
                 viewHolder.itemView.findViewById<Button>(R.id.give_point).setVisibility(View.GONE)
                 viewHolder.itemView.findViewById<TextView>(R.id.tv_not_rated).setVisibility(View.GONE)
                 viewHolder.itemView.findViewById<Button>(R.id.waiting_approve).setVisibility(View.GONE)
                 viewHolder.itemView.findViewById<TextView>(R.id.desc_point).setText(item.orderRating!!.productPoint.toString())
                 viewHolder.itemView.findViewById<TextView>(R.id.communicate_point).setText(item.orderRating!!.communicationPoint.toString())
                 viewHolder.itemView.findViewById<TextView>(R.id.product_point).setText(item.orderRating!!.packagePoint.toString())
             }
             else if (item.orderActionButtonType == 0) {
                 viewHolder.itemView.findViewById<LinearLayout>(R.id.ll_point_layout).setVisibility(View.GONE)
                 viewHolder.itemView.findViewById<Button>(R.id.give_point).setVisibility(View.GONE)
                 viewHolder.itemView.findViewById<TextView>(R.id.tv_not_rated).setVisibility(View.GONE)
                 viewHolder.itemView.findViewById<Button>(R.id.waiting_approve).setVisibility(View.GONE)
             }
             else {
                 viewHolder.itemView.findViewById<Button>(R.id.waiting_approve).setVisibility(View.VISIBLE)
                 viewHolder.itemView.findViewById<LinearLayout>(R.id.ll_point_layout).setVisibility(View.GONE)
                 viewHolder.itemView.findViewById<Button>(R.id.give_point).setVisibility(View.GONE)
                 viewHolder.itemView.findViewById<TextView>(R.id.tv_not_rated).setVisibility(View.GONE)
             }


         }

    }
}

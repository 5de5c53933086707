/*
 * Renders sell orders in a RecyclerView, filling each row from an OrderSetting with name, order
 * number, relative time plus status title, a round thumbnail and one of several action panels.
 * setData appends batches and redraws the whole list. onBindViewHolder has the view holder fill
 * the row, then wires two click targets that pass the row's order to the optional interactor.
 * While interactor is null, clicks do nothing.
 */
package com.fendetra.modacruzv3.pages.settings.orders.sellorder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.TimeUtil
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.data.model.settingsorders.OrderSetting
import com.squareup.picasso.Picasso

import io.reactivex.subjects.BehaviorSubject
import kotlinx.android.synthetic.main.buy_sell_order_list_item.view.*

class SellOrderListAdapter constructor(
        private val picasso: Picasso,
        private val context: Context)
    : RecyclerView.Adapter<SellOrderListAdapter.OrderListViewHolder>() {

    private var orders: List<OrderSetting> = emptyList()
    // Starts at 0, because orders is still empty when this initializer runs.
    var observable: BehaviorSubject<Int> = BehaviorSubject.createDefault(itemCount)
    var interactor: SellProductItemInteractor? = null
    var productStatus: Int = -1

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): OrderListViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.buy_sell_order_list_item, viewGroup, false)
        return OrderListViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: OrderListViewHolder, position: Int) {
        // The holder is passed to its own bind, which reads every view through it.
        viewHolder.bind(orders[position], picasso, context, viewHolder)

        val item = orders[position]
        viewHolder.itemView?.run {
            // Listeners are replaced on every bind, so a recycled row always reports the order it
            // currently shows.
            waiting_approve.setOnClickListener {
                viewHolder.itemView.waiting_approve.tag = item
                interactor?.onSellOrderItem(item)
            }
            // Both click targets store the item in waiting_approve's tag, not in the tag of the
            // view that was clicked.
            buyListFragmentId.setOnClickListener {
                viewHolder.itemView.waiting_approve.tag = item
                interactor?.onSellOrderItem(item)
            }
        }

    }

    override fun getItemCount(): Int = orders.size

    fun setData(data:List<OrderSetting>){
        // Batches are appended, never replaced: 3 rows plus a batch of 2 gives 5, an empty batch
        // leaves the list unchanged, and sending the same batch twice shows its orders twice.
        orders = if (data.isNotEmpty()) orders + data else orders
        notifyDataSetChanged()
    }

    class OrderListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: OrderSetting, picasso: Picasso, context: Context, viewHolder: OrderListViewHolder) {
            viewHolder.itemView.tvProductName.text = item.productName
            viewHolder.itemView.tvProductCode.text = item.orderNumber
            // Produces text such as "<friendly time>-<status title>", joining the time difference
            // and status with a dash.
            viewHolder.itemView.tvDateStatus.text = TimeUtil.getFriendlyTimeDiff(item.enteredDate).toString() + "-" + item.statusTitle
            item.orderImage.run {
                // Only paths longer than 10 characters are loaded, and the literal text "null" is
                // skipped; short or placeholder values clear the image of a recycled row.
                if (this != "null" && length > 10) {
                    // Image paths without a scheme get an "http:" prefix
                    val url: String = if(!contains("http")) "http:$this" else this
                    // The image is cropped to a circle and sized to fit the view.
                    picasso.load(url)
                            .transform(CircleTransform())
                            .fit()
                            .centerCrop()
                            .into(itemView.ivOrderImage)
                } else {
                    // Cancelling first stops a pending load started for an earlier order from
                    // filling this recycled row later.
                    picasso.cancelRequest(itemView.ivOrderImage)
                    itemView.ivOrderImage.setImageDrawable(null)
                }
            }
            viewHolder.itemView.tag = item
            // The button type picks the panel: 8 shows give_point, 9 tv_not_rated, 10
            // ll_point_layout, 0 none and any other value waiting_approve. Each branch sets all
            // four views, so no visibility is left over from a recycled row.
            if (item.orderActionButtonType == 8){
                viewHolder.itemView.give_point.visibility = View.VISIBLE
                viewHolder.itemView.tv_not_rated.visibility = View.GONE
                viewHolder.itemView.ll_point_layout.visibility = View.GONE
                viewHolder.itemView.waiting_approve.visibility = View.GONE
            }
            else if (item.orderActionButtonType == 9){
                viewHolder.itemView.give_point.visibility = View.GONE
                viewHolder.itemView.ll_point_layout.visibility = View.GONE
                viewHolder.itemView.tv_not_rated.visibility = View.VISIBLE
                viewHolder.itemView.waiting_approve.visibility = View.GONE
            }
            else if (item.orderActionButtonType == 10){
                viewHolder.itemView.ll_point_layout.visibility = View.VISIBLE
                viewHolder.itemView.give_point.visibility = View.GONE
                viewHolder.itemView.tv_not_rated.visibility = View.GONE
                viewHolder.itemView.waiting_approve.visibility = View.GONE
                // Type 10 requires orderRating to be non-null, otherwise the !! throws during
                // binding. The desc_point view gets productPoint and product_point gets
                // packagePoint.
                viewHolder.itemView.desc_point.text = item.orderRating!!.productPoint.toString()
                viewHolder.itemView.communicate_point.text = item.orderRating!!.communicationPoint.toString()
                viewHolder.itemView.product_point.text = item.orderRating!!.packagePoint.toString()
            }
            else if (item.orderActionButtonType == 0){
                viewHolder.itemView.ll_point_layout.visibility = View.GONE
                viewHolder.itemView.give_point.visibility = View.GONE
                viewHolder.itemView.tv_not_rated.visibility = View.GONE
                viewHolder.itemView.waiting_approve.visibility = View.GONE
            }
            else{
                viewHolder.itemView.waiting_approve.visibility = View.VISIBLE
                viewHolder.itemView.ll_point_layout.visibility = View.GONE
                viewHolder.itemView.give_point.visibility = View.GONE
                viewHolder.itemView.tv_not_rated.visibility = View.GONE
            }
        }
    }
    // Implemented by the list's owner to receive the order of a tapped row.
    interface SellProductItemInteractor {
        fun onSellOrderItem(orderData : OrderSetting)
    }
}

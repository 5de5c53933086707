/*
 * Shows PromotionCode entries in a RecyclerView, with each one's description and, when present, an
 * end date formatted by TimeUtil.dateDiff2. Tapping tv_coupon_apply passes that coupon's code to
 * an optional CouponListInteractor. setData replaces the list and redraws all rows.
 */
package com.fendetra.modacruzv3.pages.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.TimeUtil
import com.fendetra.modacruzv3.data.model.basket.PromotionCode

class CouponAdapter : RecyclerView.Adapter<CouponAdapter.ListViewHolder>() {

    var interactor: CouponListInteractor? = null
    private var data = emptyList<PromotionCode>()

    interface CouponListInteractor {
        fun applyCoupon(couponCode: String)
    }

    class ListViewHolder(view: View): RecyclerView.ViewHolder(view) {

        fun bind(coupon: PromotionCode) {
            itemView.findViewById<TextView>(R.id.tv_coupon_name).text = coupon.description
            // tv_coupon_date is written only when promotionEndDate is non-null.
            if (coupon.promotionEndDate != null) {
                itemView.findViewById<TextView>(R.id.tv_coupon_date).text =
                    "Son Kul. Tarihi: ${TimeUtil.dateDiff2(coupon.promotionEndDate!!)}"
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ListViewHolder(
            inflater.inflate(R.layout.item_coupon, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        holder.bind(data[position])
        if (holder.itemView != null) {
            holder.itemView.findViewById<TextView>(R.id.tv_coupon_apply).setOnClickListener {
                // The code is asserted non-null with !!, so tapping a coupon whose code is null
                // throws NullPointerException instead of calling applyCoupon.
                interactor?.applyCoupon(data[position].code!!)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.count()
    }

    /**
     * A null list keeps the current coupons but still rebinds every row.
     */
    fun setData(data: List<PromotionCode>?) {
        this.data = data ?: this.data
        notifyDataSetChanged()
    }
}

/*
 * Supplies a RecyclerView with rows inflated from item_bid_list, and hands each row holder the
 * activity and Picasso instance given to the adapter when the row is bound.
 */
package com.fendetra.modacruzv3.pages.messaging.bid.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.R
import com.squareup.picasso.Picasso

class BidsAdapter(private val activity: Activity, private val picasso: Picasso): RecyclerView.Adapter<BidsAdapter.BidHolder>(){

    interface BidsListener{
        fun onBidClicked()
    }

    var listener: BidsListener? = null
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BidsAdapter.BidHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view itself, while passing
        // parent still lets the row's XML layout params apply.
        return BidsAdapter.BidHolder(inflater.inflate(R.layout.item_bid_list, parent, false))
    }

    override fun onBindViewHolder(holder: BidsAdapter.BidHolder, position: Int) {
        holder.bind(activity, picasso)
    }

    override fun getItemCount() = 10

    class BidHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(activity: Activity, picasso: Picasso){

        }
    }
}

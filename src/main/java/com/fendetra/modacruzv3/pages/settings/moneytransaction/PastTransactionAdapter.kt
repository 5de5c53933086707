/*
 * Shows a list of transaction activities in a RecyclerView, with each row inflated from
 * past_transactions_row and filled in by the nested view holder. setData replaces the whole list
 * and redraws every row. onBindViewHolder passes each item, along with lastSelectedPos, to bind.
 * bind sets the date text, hiding it when the converter returns null, and picks one of two icons
 * by activity type.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.Utils
import com.fendetra.modacruzv3.data.model.getmytransactions.Activity

class PastTransactionAdapter(private val context: Context) : RecyclerView.Adapter<PastTransactionAdapter.PastTransactionViewHolder>() {

    private var transactionsList: List<Activity> = listOf()
    var lastSelectedPos = -1

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PastTransactionViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.past_transactions_row, viewGroup, false)
        return PastTransactionViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: PastTransactionViewHolder, position: Int) {
        viewHolder.bind(transactionsList[position],lastSelectedPos)
    }

    override fun getItemCount() = transactionsList.size

    /**
     * Keeps the given list reference as is. notifyDataSetChanged then rebinds every visible row,
     * and getItemCount reports the new size.
     */
    fun setData(data: List<Activity>) {
        transactionsList = data
        notifyDataSetChanged()
    }

    class PastTransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: Activity, lastSelectedPosition: Int) {
            val datetext = Utils.converTransactionDate(item.mOrderDate)

            // Both branches set visibility because rows are recycled: a view hidden for an earlier
            // item must be made visible again when the next item has a date.
            if (datetext != null) {
                itemView.findViewById<TextView>(R.id.tvDate).text = datetext
                itemView.findViewById<TextView>(R.id.tvDate).visibility = View.VISIBLE

            } else {
                itemView.findViewById<TextView>(R.id.tvDate).visibility = View.GONE
            }

            // The activity type goes through toInt(). A value of 2 shows ic_mccuzdan and any other
            // value, such as 1 or 3, shows ic_hesap. Setting the image in both branches keeps a
            // recycled row from showing the previous item's icon.
            if (item.mActivityType.toInt() ==2 ){
                itemView.findViewById<ImageView>(R.id.imgType).setImageResource(R.drawable.ic_mccuzdan)
                itemView.findViewById<ImageView>(R.id.imgType).visibility = View.VISIBLE
            }else{
                itemView.findViewById<ImageView>(R.id.imgType).setImageResource(R.drawable.ic_hesap)
                itemView.findViewById<ImageView>(R.id.imgType).visibility = View.VISIBLE
            }

        }
    }

}

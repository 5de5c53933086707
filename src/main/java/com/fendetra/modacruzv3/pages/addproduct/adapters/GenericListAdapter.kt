/*
 * Shows product-property items as a single-choice RecyclerView list. Tapping a row reports its
 * item to the optional interactor and highlights only that row. setData swaps the list and
 * clearData drops the highlight, and both redraw every row. setData keeps the selected index, so
 * the highlight stays on the same position in the new list.
 */
package com.fendetra.modacruzv3.pages.addproduct.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.init.IProductProperties

class GenericListAdapter<T : IProductProperties> : RecyclerView.Adapter<GenericListAdapter.GenericListViewHolder<T>>() {
    private var genericList: List<T> = emptyList()
    /**
     * Index of the highlighted row; -1 means no row is highlighted.
     */
    private var lastSelectedPos = -1
    var interactor: GenericItemInteractor<T>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenericListViewHolder<T> {
        val inflater = LayoutInflater.from(parent.context)
        return GenericListViewHolder<T>(inflater.inflate(R.layout.item_generic_list, parent, false))
    }

    override fun onBindViewHolder(
        holder: GenericListViewHolder<T>,
        position: Int
    ) {

        holder.bind(genericList[position], lastSelectedPos)

        holder.itemView?.setOnClickListener { source ->
            val productProperties = genericList[position]
            interactor?.onItemClicked(productProperties)

            lastSelectedPos = position
            // Redraws every row, so tapping row 2 after row 0 hides row 0's highlight and shows
            // row 2's.
            notifyDataSetChanged()

        }

    }

    fun clearData() {
        lastSelectedPos = -1
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = genericList.size

    fun setData(data: List<T>) {
        genericList = data
        notifyDataSetChanged()
    }


    class GenericListViewHolder<T : IProductProperties>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(item: T, lastSelectedPosition: Int) {
            // Compares the stored index with this holder's current adapter position to decide
            // whether its selection area shows.
            if (lastSelectedPosition == adapterPosition) {
                itemView.findViewById<View>(R.id.llSelectedArea).visibility = View.VISIBLE
            } else {
                itemView.findViewById<View>(R.id.llSelectedArea).visibility = View.GONE
            }
            itemView.findViewById<TextView>(R.id.tvModelName).text = item.itemText
        }
    }

    interface GenericItemInteractor<T : IProductProperties> {
        fun onItemClicked(item: T)
    }
}

/*
 * Shows price filter options where tapping a row toggles its value in a multi-select list of
 * strings. setData supplies the options and any initial selection; each bind draws the marker from
 * that list and installs a click handler that updates it, notifies the interactor and redraws all
 * rows.
 */
package com.fendetra.modacruzv3.pages.filterpricelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.init.PriceArray

class FilterPriceListAdapter : RecyclerView.Adapter<FilterPriceListAdapter.PriceListViewHolder>() {

    private var priceList: List<PriceArray> = emptyList()
    private var lastSelectedPos = -1
    var interactor: FilterPriceItemInteractor? = null
    /**
     * Selected price values, matched against PriceArray.value; the interactor receives this same
     * instance.
     */
    private var selectedPriceList: ArrayList<String> = ArrayList()

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): PriceListViewHolder {
        val v = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.item_price_list,
            viewGroup,
            false
        )
        return PriceListViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: PriceListViewHolder, position: Int) {
        viewHolder.bind(priceList[position], selectedPriceList)
        viewHolder.itemView.apply {
            // Clicking a row whose value is null throws NullPointerException in either branch.
            this?.setOnClickListener {
                val selectedItem = priceList[position]
                if (!selectedPriceList.contains(selectedItem.value)) {
                    selectedItem.value?.let { selectedPriceList.add(it) } ?: throw NullPointerException()
                } else {
                    selectedItem.value?.let { selectedPriceList.remove(it) } ?: throw NullPointerException()
                }
                val selected = selectedItem.isSelected
                // The item's isSelected flag is flipped too, though the marker drawn by bind
                // follows selectedPriceList.
                priceList[position].isSelected = !selected
                interactor?.onFilterItemSelected(selectedPriceList)

                // Full refresh, since each row's marker depends on the updated selection.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return priceList.size
    }

    fun clearData() {
        lastSelectedPos = -1
        notifyDataSetChanged()
    }

    fun setData(data: List<PriceArray>, selectedPrice : ArrayList<String> = arrayListOf()) {
        priceList = data
        // An empty selection, as with the default, keeps the previous one; a non-empty list is
        // stored as is and mutated by later clicks.
        if (selectedPrice.size != 0) selectedPriceList = selectedPrice
        notifyDataSetChanged()
    }

    class PriceListViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        fun bind(price: PriceArray, selectedPrice: ArrayList<String>) {
            if (selectedPrice.contains(price.value)) {
                itemView.findViewById<View>(R.id.llSelectedArea).visibility = View.VISIBLE
            } else {
                itemView.findViewById<View>(R.id.llSelectedArea).visibility = View.GONE
            }
            itemView.findViewById<TextView>(R.id.tvPriceName).text = price.text
        }
    }
    interface FilterPriceItemInteractor {
        fun onFilterItemSelected(price : ArrayList<String>)
    }
}

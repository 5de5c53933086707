/*
 * Lists special selection options in a RecyclerView and lets the user toggle any number of them.
 * Selection is tracked as a list of option values, not positions, and bind highlights a row when
 * its value is in that list. Each click updates the list, reports it to the interactor and redraws
 * every row.
 */
package com.fendetra.modacruzv3.pages.filterspecialselection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.init.SpecialSelection

class FilterSpecialSelectionAdapter :
    RecyclerView.Adapter<FilterSpecialSelectionAdapter.SpecialSelectionViewHolder>() {

    private var specialSelectionList: List<SpecialSelection> = emptyList()
    private var lastSelectedPos: Int = -1
    /**
     * Values of the selected options; after setData with a non-empty list this is the caller's own
     * list object, so clicks change that list in place.
     */
    private var selectedSpecialSelectionList = ArrayList<String>()
    var interactor: FilterSpecialSelectionItemInteractor? = null

    class SpecialSelectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Sets the highlight area's visibility in both cases, so a recycled row never keeps the
         * highlight from the option it showed before.
         */
        fun bind(specialSelection: SpecialSelection, selectedSpecialSelection: ArrayList<String>) {
            if (selectedSpecialSelection.contains(specialSelection.value)) {
                itemView.findViewById<View>(R.id.llSelectedArea).visibility = View.VISIBLE
            } else {
                itemView.findViewById<View>(R.id.llSelectedArea).visibility = View.GONE
            }
            itemView.findViewById<TextView>(R.id.tvPriceName).text = specialSelection.text
        }
    }

    interface FilterSpecialSelectionItemInteractor {
        fun onFilterItemSelected(specialSelections: ArrayList<String>)
    }


    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): SpecialSelectionViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_price_list, viewGroup, false)
        return SpecialSelectionViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: SpecialSelectionViewHolder, position: Int) {
        viewHolder.bind(specialSelectionList.get(position), selectedSpecialSelectionList)
        viewHolder.itemView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val specialSelection = specialSelectionList.get(position)
                // Toggle: a value already present is removed, otherwise it is added, so a second
                // tap on the same row deselects it.
                if (!selectedSpecialSelectionList.contains(specialSelection.value)) {
                    selectedSpecialSelectionList.add(specialSelection.value!!)
                } else {
                    selectedSpecialSelectionList.remove(specialSelection.value!!)
                }
                specialSelection.isSelected = !specialSelection.isSelected
                // The interactor gets the live list rather than a copy, so later clicks keep
                // changing what it holds.
                interactor?.onFilterItemSelected(selectedSpecialSelectionList)
                // Every row is refreshed because bind reads the shared selection list for each
                // one.
                notifyDataSetChanged()
            }
        })
    }

    override fun getItemCount() = specialSelectionList.size

    fun clearData() {
        lastSelectedPos = -1
        notifyDataSetChanged()
    }

    fun setData(
        data: List<SpecialSelection>,
        selectedSpecialSelection: ArrayList<String> = ArrayList()
    ) {
        specialSelectionList = data
        // An empty argument keeps the previous selection list instead of replacing it; for example
        // setData(items) alone leaves earlier picks highlighted.
        if (selectedSpecialSelection.size != 0) {
            selectedSpecialSelectionList = selectedSpecialSelection
        }
        notifyDataSetChanged()
    }
}

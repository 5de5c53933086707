/*
 * A RecyclerView adapter that shows a list of brands, lets the user toggle brands on and off, and
 * narrows the list by the start of the brand text. setData loads the full list, the shown list and
 * the selected values, and marks the preselected brands. Clicks change those same flags and the
 * selected list, then report the result through the interactor. The filter builds a new shown list
 * from the full list and publishes it back, so setData must come before filtering.
 */
package com.fendetra.modacruzv3.pages.filterbrandlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.init.Brand

class FilterBrandListAdapter : RecyclerView.Adapter<FilterBrandListAdapter.BrandListViewHolder>(), Filterable {

    /**
     * Full list; the filter always starts from it.
     */
    private var brandList: List<Brand> = emptyList()
    /**
     * List that is shown and clicked. After setData it is the same object as brandList, so both
     * see the same isSelected flags.
     */
    private var filteredBrandList: List<Brand> = emptyList()
    /**
     * Values of the selected brands. setData stores the caller's list itself, so clicks add to and
     * remove from that list.
     */
    private var selectedBrandList: ArrayList<String> = arrayListOf()
    var interactor: BrandItemInteractor? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BrandListViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_brand_list, viewGroup, false)
        return BrandListViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: BrandListViewHolder, position: Int) {
        viewHolder.bind(filteredBrandList[position])
        // The listener is set again on every bind, so the position it uses comes from the latest
        // binding.
        viewHolder.itemView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val item = filteredBrandList[position]
                // Flips the brand: a new value is added, and a selected one has its first equal
                // entry removed.
                if (!item.isSelected) {
                    selectedBrandList.add(item.value)
                } else {
                    selectedBrandList.remove(item.value)
                }
                item.isSelected = !item.isSelected
                interactor?.onFilterBrandItemsSelected(selectedBrandList)
                // Redraws every row so the selected marker matches the new flag.
                notifyDataSetChanged()
            }
        })
    }

    override fun getItemCount(): Int {
        return filteredBrandList.size
    }

    fun setData(data: List<Brand>, selectedBrands: ArrayList<String> = arrayListOf()) {
        brandList = data
        filteredBrandList = brandList
        selectedBrandList = selectedBrands
        if (selectedBrands.size != 0) {
            // Marks every brand whose value matches a selected value. For example, with ["x"],
            // each brand with value "x" becomes selected.
            selectedBrands.forEach { filterName ->
                filteredBrandList.forEach {
                    if (filterName == it.value) {
                        it.isSelected = true
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    fun clearData() {
        // Only the shown list is cleared; brandList stays, so an empty filter brings everything
        // back.
        filteredBrandList = emptyList()
        notifyDataSetChanged()
    }

    class BrandListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: Brand) {
            itemView.findViewById<TextView>(R.id.tvBrandName).text = item.text
            if (item.isSelected) {
                itemView.findViewById<View>(R.id.llSelectedArea).visibility = View.VISIBLE
            } else {
                itemView.findViewById<View>(R.id.llSelectedArea).visibility = View.GONE
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
                val filteredList: ArrayList<Brand> = ArrayList()
                val filter: String = charSequence.toString()

                // Empty text gives the whole list.
                if (filter.isEmpty()) {
                    filteredList.addAll(brandList)
                } else {
                    for (item: Brand in brandList) {
                        // Each brand must have non-null text, or this throws.
                        val lowerText: String = item.text!!.toLowerCase()
                        val filterText: String = filter.toLowerCase()
                        // The match ignores case and only checks the start: "bl" matches "Blue
                        // Line" but "line" does not.
                        if (lowerText.startsWith(filterText)) {
                            filteredList.add(item)
                        }
                    }
                }

                val filterResults: Filter.FilterResults = Filter.FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            //Bu metod sistemin müdaheale için kullanacaği metoddur.(performFiltering)'in Sonucu parametre olarak alınıyor.
            override fun publishResults(charSequence: CharSequence, filterResults: Filter.FilterResults) {
                // Swaps in the filtered list and tells the interactor when nothing matched.
                filteredBrandList = filterResults.values as List<Brand>
                interactor?.onEmptyView(filteredBrandList.size == 0)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Callbacks for the selected values and for the empty-result state.
     */
    interface BrandItemInteractor {
        fun onFilterBrandItemsSelected(brands: ArrayList<String>)
        fun onEmptyView(isEmpty: Boolean)
    }
}

/*
 * Lists brands in a RecyclerView with a single highlighted row and a prefix filter. setData stores
 * the full list and shows it. The filter builds a subset from that full list and swaps it in as
 * the displayed list, while clicks and the empty-state signal go to the interactor.
 * lastSelectedPos indexes the displayed list, so filtering resets it whenever that list is
 * replaced.
 */
package com.fendetra.modacruzv3.pages.brandlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.extensions.clickWithDebounce
import com.fendetra.modacruzv3.data.model.init.Brand
import kotlinx.android.synthetic.main.item_brand_list.view.*
import java.util.Locale

class BrandListAdapter: RecyclerView.Adapter<BrandListAdapter.BrandListViewHolder>(), Filterable {

    var interactor: BrandItemInteractor? = null
    private var brandList: List<Brand> = listOf()
    private var filteredBrandList: List<Brand> = listOf()
    /**
     * -1 means no row is highlighted.
     */
    var lastSelectedPos = -1

    class BrandListViewHolder(view: View): RecyclerView.ViewHolder(view) {
        fun bind(item: Brand, lastSelectedPosition: Int) = with(itemView) {
            tvBrandName.text = item.text
            // The row is compared by adapter position, not by brand, so the highlight belongs to a
            // slot rather than to an item.
            if (lastSelectedPosition == adapterPosition) {
                llSelectedArea.visibility = View.VISIBLE
            }
            else {
                llSelectedArea.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BrandListViewHolder {
        return BrandListViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_brand_list, viewGroup, false)
        )
    }

    override fun onBindViewHolder(viewHolder: BrandListViewHolder, position: Int) {
        viewHolder.bind(filteredBrandList[position], lastSelectedPos)

        viewHolder.itemView?.clickWithDebounce {
            filteredBrandList[position].let {
                interactor?.onBrandItemClicked(it)
            }
            // Every row is rebound, so the previously highlighted row clears its marker and the
            // clicked row shows it.
            lastSelectedPos = position
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = filteredBrandList.size

    fun setData(data: List<Brand>) {
        // Both lists refer to the same data until a filter replaces the displayed one.
        brandList = data
        filteredBrandList = brandList
        notifyDataSetChanged()
    }

    fun clearData() {
        // Only the displayed list is emptied; brandList is kept, so running the filter again
        // brings the brands back.
        filteredBrandList = listOf()
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            // Case-insensitive prefix match on the brand name
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val filterPattern = charSequence.toString()
                val filteredList = mutableListOf<Brand>()
                // An empty pattern restores the whole list.
                if (filterPattern.isEmpty()) {
                    filteredList.addAll(brandList)
                } else {
                    for (item in brandList) {
                        // Both sides are lowercased with the default locale, and a brand whose
                        // text is null throws. For example, the pattern "al" keeps "Alba" but
                        // drops "Bala".
                        if (item.text!!.lowercase(Locale.getDefault()).startsWith(filterPattern.lowercase(Locale.getDefault()))) {
                            filteredList.add(item)
                        }
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Filtering changes positions, so the old selection index is dropped before the
                // new list is shown, and the interactor is told whether the result is empty.
                lastSelectedPos = -1
                filteredBrandList = filterResults.values as List<Brand>
                interactor?.onEmptyView(filteredBrandList.isEmpty())
                notifyDataSetChanged()
            }
        }
    }

    interface BrandItemInteractor {
        fun onBrandItemClicked(brand: Brand)
        fun onEmptyView(isEmpty: Boolean)
    }
}

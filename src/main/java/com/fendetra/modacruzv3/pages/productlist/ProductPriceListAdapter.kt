/*
 * Shows a list of filter chips built from specialFilters, drawing each row as a price chip or a
 * special chip according to its isSpecialSelection flag. Selection is kept in two places: each
 * item's isSelected flag, and two lists of value strings, one for price rows and one for special
 * rows. The view holders style a chip only from list membership. A click toggles both places,
 * reports to the interactor and rebinds every row. setData has to supply data before selectMySizes
 * or deSelectMySizes, because those index element zero.
 */
package com.fendetra.modacruzv3.pages.productlist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.SpecialFilterData
import com.fendetra.modacruzv3.data.model.init.PriceArray
import com.fendetra.modacruzv3.extension.inflate

class ProductPriceListAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var priceList:List<PriceArray> = listOf()

    var specialFilters = arrayListOf<SpecialFilterData>()
    /**
     * Values of the price rows that are picked. This same list object is handed to the interactor
     * on every price click.
     */
    private var selectedPriceList = arrayListOf<String>()

    /**
     * Values of the special rows that are picked. Clicks, selectMySizes and updateSelectionStatus
     * all add to it.
     */
    var selectedSpecialList = arrayListOf<String>()

    private var lastSelectedPos = -1

    private var interactor: ProductFilterPriceItemInteractor? = null

    companion object {
        /**
         * View-type constants returned by getItemViewType. onCreateViewHolder treats any type
         * other than PRICE as special.
         */
        val PRICE: Int = 0
        var SPECIAL: Int = 1
            private set
    }

    interface ProductFilterPriceItemInteractor {
        fun onProductFilterPriceItemSelected(price: ArrayList<String>)
        fun onProductFilterSpecialItemSelected(special: String, isSelected: Boolean)
    }

    fun getInteractor(): ProductFilterPriceItemInteractor? {
        return interactor
    }

    fun setInteractor(interactor: ProductFilterPriceItemInteractor?) {
        this.interactor = interactor
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PRICE -> ProductPriceListViewHolder(parent.inflate(R.layout.row_item_multi_price_filter))
            else -> ProductSpecialListViewHolder(parent.inflate(R.layout.row_item_multi_special_filter))
        }
    }

    override fun getItemCount(): Int {
        // The row count follows specialFilters, so price rows are the entries in specialFilters
        // whose isSpecialSelection is false.
        return specialFilters.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder.itemViewType == PRICE) {
            (holder as ProductPriceListViewHolder).bind(specialFilters[position], selectedPriceList)
            holder.itemView.setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View?) {

                    // The click toggles the value in the list and flips isSelected. For example,
                    // value "A" not yet in the list is added and false becomes true; a second
                    // click removes it and sets false again. The list and the flag stay in step
                    // only if they started in step.
                    var special = specialFilters[position]
                    if (!selectedPriceList.contains(special.value))
                        // The !! throws if the clicked item has a null value.
                        selectedPriceList.add(special.value!!)
                    else
                        selectedPriceList.remove(special.value!!)

                    special.isSelected = !special.isSelected

                    // The interactor receives the whole current price selection, not only the
                    // clicked value.
                    interactor?.onProductFilterPriceItemSelected(selectedPriceList)

                    // Rebinding every row makes each chip's style match the updated lists.
                    notifyDataSetChanged()
                }
            })
        } else {
            (holder as ProductSpecialListViewHolder).bind(specialFilters[position], selectedSpecialList)
            holder.itemView.setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View?) {

                    var special = specialFilters[position]
                    if (!selectedSpecialList.contains(special.value))
                        selectedSpecialList.add(special.value!!)
                    else
                        selectedSpecialList.remove(special.value!!)

                    special.isSelected = !special.isSelected
                    // Special clicks report only the single value and its new state.
                    interactor?.onProductFilterSpecialItemSelected(special.value!!, special.isSelected)

                    notifyDataSetChanged()
                }
            })
        }


    }

    /**
     * Throws if specialFilters is empty. The value is added without a contains check, so a second
     * call stores it twice.
     */
    fun selectMySizes() {
        specialFilters[0].isSelected = true
        specialFilters[0].value?.let { selectedSpecialList.add(it) }
        notifyDataSetChanged()
    }

    fun deSelectMySizes() {
        specialFilters[0].isSelected = false
        // remove drops only one occurrence of the value.
        specialFilters[0].value?.let { selectedSpecialList.remove(it) }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The row type is chosen per item, so price rows and special rows can be mixed in any
        // order.
        return if(specialFilters[position].isSpecialSelection)
            SPECIAL
        else
            PRICE
    }

    class ProductPriceListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(price: SpecialFilterData, selectedPrice: ArrayList<String>) {
            // The style comes from list membership, not from isSelected.
            if (selectedPrice.contains(price.value)) {
                itemView.findViewById<TextView>(R.id.textProductPrice).setBackgroundResource(R.drawable.bg_multi_price_unselected)
                itemView.findViewById<TextView>(R.id.textProductPrice).setTextColor(ContextCompat.getColor(itemView.context, R.color.price_selected))
            } else {
                itemView.findViewById<TextView>(R.id.textProductPrice).setBackgroundResource(R.drawable.bg_multi_price_selected)
                itemView.findViewById<TextView>(R.id.textProductPrice).setTextColor(ContextCompat.getColor(itemView.context, R.color.Gray))
            }
            itemView.findViewById<TextView>(R.id.textProductPrice).text = price.text
        }
    }

    class ProductSpecialListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(price: SpecialFilterData, selectedSpecial: ArrayList<String>) {
            if (selectedSpecial.contains(price.value)) {
                itemView.findViewById<TextView>(R.id.textProductSpecial).setBackgroundResource(R.drawable.bg_multi_price_unselected)
                itemView.findViewById<TextView>(R.id.textProductSpecial).setTextColor(ContextCompat.getColor(itemView.context, R.color.price_selected))
            } else {
                itemView.findViewById<TextView>(R.id.textProductSpecial).setBackgroundResource(R.drawable.bg_multi_price_selected)
                itemView.findViewById<TextView>(R.id.textProductSpecial).setTextColor(ContextCompat.getColor(itemView.context, R.color.Gray))
            }
            itemView.findViewById<TextView>(R.id.textProductSpecial).text = price.text
        }
    }

    /**
     * Only resets lastSelectedPos and redraws. Both selection lists and the isSelected flags are
     * left unchanged.
     */
    fun clearData() {
        lastSelectedPos = -1
        notifyDataSetChanged()
    }

    fun setData(data: ArrayList<SpecialFilterData>, selectedPrice: ArrayList<String> = arrayListOf()) {
        // Keeps the caller's list itself, so later changes the caller makes to it show up here
        // after the next notify.
        specialFilters = data
        // An empty selectedPrice keeps the previous price selection instead of clearing it.
        if(selectedPrice.size != 0)
            selectedPriceList = selectedPrice
        notifyDataSetChanged()
    }

    fun updateSelectionStatus() {
        // Rebuilds selectedSpecialList from the isSelected flags of every item, price rows
        // included. For example, a selected price item with value "B" is added to the special list
        // too.
        for(s in specialFilters) {
            if(s.isSelected && !selectedSpecialList.contains(s.value))
                // The !! throws if a selected item has a null value.
                selectedSpecialList.add(s.value!!)
            else if(!s.isSelected && selectedSpecialList.contains(s.value))
                s.value?.let { selectedSpecialList.remove(it) }
        }
        notifyDataSetChanged()
    }
}

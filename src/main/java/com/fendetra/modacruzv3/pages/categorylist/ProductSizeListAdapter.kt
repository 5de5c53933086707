/*
 * Lists size options with single selection, each row showing the EU, US, general and trouser size
 * names. The adapter stores one selected position, and bind marks the matching row and its texts
 * as activated. A tap reports the size to the optional interactor, stores the new position and
 * redraws all rows.
 */
package com.fendetra.modacruzv3.pages.categorylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.filtersize.FilterSizeModel
import kotlinx.android.synthetic.main.item_product_size_list.view.*

class ProductSizeListAdapter : RecyclerView.Adapter<ProductSizeListAdapter.ProductSizeListViewHolder>() {

    var productSizeList = listOf<FilterSizeModel>()
    // -1 means nothing is selected because it matches no bound row, and clearData resets it to
    // this value.
    private var lastSelectedPos = -1
    var interactor: ProductSizeItemInteractor? = null

    interface ProductSizeItemInteractor {
        fun onSizeItemClicked(size:FilterSizeModel)
    }

    class ProductSizeListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * A missing size group leaves its text empty because its null name is set. The row counts
         * as selected when the stored position equals this holder's adapter position.
         */
        fun bind(item: FilterSizeModel, lastSelectedPosition: Int) {
            itemView.euSizeText.text = item.eu?.name
            itemView.usaSizeText.text = item.us?.name
            itemView.generalSizeText.text = item.general?.name
            itemView.trousersSizeText.text = item.trouser?.name

            val isSelected = lastSelectedPosition == adapterPosition
            itemView.isActivated = isSelected

            itemView.euSizeText.isActivated = isSelected
            itemView.usaSizeText.isActivated = isSelected
            itemView.generalSizeText.isActivated = isSelected
            itemView.trousersSizeText.isActivated = isSelected
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): ProductSizeListViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_product_size_list, viewGroup, false)
        return ProductSizeListViewHolder(view)
    }

    override fun onBindViewHolder(
        viewHolder: ProductSizeListViewHolder,
        position: Int
    ) {
        viewHolder.bind(productSizeList[position], lastSelectedPos)

        viewHolder.itemView?.setOnClickListener {
            val item = productSizeList[position]
            interactor?.onSizeItemClicked(item)
            // A full redraw rebinds the previously selected row so it loses its activated state.
            // For example, tapping row 2 after row 0 rebinds both rows with lastSelectedPos set to
            // 2.
            lastSelectedPos = position
            notifyDataSetChanged()
        }
    }

    // Drops the selection but keeps the list, so every row redraws unactivated.
    fun clearData() {
        this.lastSelectedPos = -1
        notifyDataSetChanged()
    }

    // Empties the list and leaves the selection index unchanged.
    fun clearAllData() {
        this.productSizeList = emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return productSizeList.size
    }

    fun setData(data : List<FilterSizeModel>){
        this.productSizeList = data
        this.notifyDataSetChanged()
    }
}

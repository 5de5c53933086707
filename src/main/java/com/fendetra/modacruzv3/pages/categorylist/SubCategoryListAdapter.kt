/*
 * Shows sub-category tabs as rows in a RecyclerView and highlights the one last tapped. setData
 * swaps in a new list. A debounced row click passes that row's item to the interactor, stores its
 * position as selected and rebinds every row, so only that row shows its selected area. clearData
 * empties the list and resets the selection to -1, which matches no row.
 */
package com.fendetra.modacruzv3.pages.categorylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.extensions.clickWithDebounce
import com.fendetra.modacruzv3.data.model.subcategories.SubCategoryTabData

class SubCategoryListAdapter :
    RecyclerView.Adapter<SubCategoryListAdapter.SubCategoryListViewHolder>() {

    class SubCategoryListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: SubCategoryTabData, lastSelectedPosition: Int) {
            with(itemView) {
                findViewById<TextView>(R.id.tvSubCategoryName).text = item.title
                // adapterPosition is the holder's current position, so a selection of -1 never
                // matches and every row hides its selected area.
                if (lastSelectedPosition == adapterPosition) {
                    findViewById<View>(R.id.llSelectedArea).visibility = View.VISIBLE
                } else {
                    findViewById<View>(R.id.llSelectedArea).visibility = View.GONE
                }

            }
        }
    }

    private var subCategoryList = emptyList<SubCategoryTabData>()
    var interactor: SubCategoryItemInteractor? = null

    /**
     * setData leaves this index unchanged, so a selection made in an earlier list still highlights
     * the same index in new data.
     */
    private var lastSelectedPos = -1

    fun clearData() {
        subCategoryList = emptyList()
        lastSelectedPos = -1
        notifyDataSetChanged()
    }

    fun setData(data: List<SubCategoryTabData>) {
        subCategoryList = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) =
        SubCategoryListViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.item_product_subcategory_list,
                viewGroup,
                false
            )
        )

    override fun onBindViewHolder(viewHolder: SubCategoryListViewHolder, position: Int) {
        viewHolder.bind(subCategoryList[position], lastSelectedPos)

        // The listener is set again on every bind and uses the position from that bind. The
        // interactor hears about the click before the selection index changes.
        viewHolder.itemView?.clickWithDebounce {
            val selectedSubItem = subCategoryList[position]
            interactor?.onSubItemClicked(selectedSubItem)
            lastSelectedPos = position
            // A full rebind is needed so the row that was selected before hides its area while the
            // new row shows its area.
            notifyDataSetChanged()

        }
    }

    override fun getItemCount() = subCategoryList.size

    interface SubCategoryItemInteractor {
        fun onSubItemClicked(categoryItem: SubCategoryTabData)
    }
}

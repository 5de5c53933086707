/*
 * Shows a list of SubCategoryTabData titles and marks at most one row as selected. setData and
 * clearData replace the whole list and redraw every row. A row click passes that row's item to the
 * interactor, stores the row's position, and redraws all rows, so bind shows the marker only on
 * the row whose adapter position equals the stored one.
 */
package com.fendetra.modacruzv3.pages.subcategorytablist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.subcategories.SubCategoryTabData

class SubCategoryListAdapter : RecyclerView.Adapter<SubCategoryListAdapter.SubCategoryTabListViewHolder>() {

    /**
     * The owner implements this callback to learn which element was tapped.
     */
    interface SubCategoryItemInteractor {
        fun onSubItemClicked(categoryItem: SubCategoryTabData)

    }

    var interactor: SubCategoryListAdapter.SubCategoryItemInteractor? = null
    private var subCategoryList: List<SubCategoryTabData> = listOf()
    /**
     * Position of the last tapped row; -1 stands for no selection.
     */
    private var lastSelectedPos = -1

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): SubCategoryTabListViewHolder {
        return SubCategoryTabListViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_product_subcategory_list, viewGroup, false)
        )
    }

    override fun onBindViewHolder(viewHolder: SubCategoryTabListViewHolder, position: Int) {
        // Passing the stored selection lets bind decide whether this row shows the marker.
        viewHolder.bind(subCategoryList[position], lastSelectedPos)
        viewHolder.itemView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val category = subCategoryList[position]

                interactor?.onSubItemClicked(category)

                // The interactor is called before the selection moves. A full rebind then hides
                // the old marker and shows the new one; for example, tapping row 2 after row 0
                // changes this value from 0 to 2.
                lastSelectedPos = position
                notifyDataSetChanged()

            }

        })
    }

    fun clearData() {
        subCategoryList = listOf()
        // setData keeps this value, so only clearData drops the marker.
        lastSelectedPos = -1
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return subCategoryList.size
    }

    fun setData(data: List<SubCategoryTabData>) {
        this.subCategoryList = data
        notifyDataSetChanged()
    }

    class SubCategoryTabListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: SubCategoryTabData, lastSelectedPosition: Int) {

            itemView.findViewById<TextView>(R.id.tvSubCategoryName).text = item.title

            // The marker area is shown or hidden on every bind, so a recycled view never keeps a
            // stale marker.
            if (lastSelectedPosition == adapterPosition) {
                itemView.findViewById<View>(R.id.llSelectedArea).visibility =
                    View.VISIBLE
            } else {
                itemView.findViewById<View>(R.id.llSelectedArea).visibility =
                    View.GONE
            }

        }

    }

}

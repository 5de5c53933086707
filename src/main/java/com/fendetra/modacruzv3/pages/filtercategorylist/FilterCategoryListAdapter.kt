/*
 * Shows categories in a RecyclerView, highlights a selected row and reports clicks to an optional
 * interactor. setData replaces the list and flags the category whose value equals the selected
 * string. bind shows the highlight area for that flagged row or for the last clicked position. A
 * click stores its position and passes that category's value and text to the interactor.
 */
package com.fendetra.modacruzv3.pages.filtercategorylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.init.Category

class FilterCategoryListAdapter() : RecyclerView.Adapter<FilterCategoryListAdapter.FilterCategoryListViewHolder>() {

    /**
     * Holds the position of the last clicked row; -1 means no row has been clicked since the last
     * setData, so no row matches by position.
     */
    private var lastSelectedPos = -1
    private var categoryList: List<Category> = emptyList()
    var selectedCategory: String? = null
    var interactor: FilterCategoryItemInteractor? = null

    fun setData(data: List<Category>, selectedCategory: String?) {
        lastSelectedPos = -1
        categoryList = data
        this.selectedCategory = selectedCategory
        // Only the first category with a matching value is flagged, and the flag is set on the
        // Category object itself. A null selectedCategory matches a category whose value is null.
        val category = categoryList.find { it.value == selectedCategory }
        category?.iSelected = true
        notifyDataSetChanged()
    }

    interface FilterCategoryItemInteractor {
        fun onItemClicked(categoryId: String, title: String)
    }

    class FilterCategoryListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: Category, lastSelectedPosition: Int) {
            itemView.findViewById<TextView>(R.id.tvCategoryName).text = item.text
            if (lastSelectedPosition == adapterPosition || item.iSelected) {
                itemView.findViewById<View>(R.id.llSelectedArea).visibility = View.VISIBLE
            } else
                itemView.findViewById<View>(R.id.llSelectedArea).visibility = View.GONE
        }
    }
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): FilterCategoryListViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_product_category_list, viewGroup, false)
        return FilterCategoryListViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: FilterCategoryListViewHolder, position: Int) {
        viewHolder.bind(categoryList[position], lastSelectedPos)
        viewHolder.itemView?.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The stored position only changes highlighting when rows are bound again.
                    // value and text must be non-null, or the !! calls throw.
                    lastSelectedPos = position
                    interactor?.onItemClicked(categoryList[position].value!!, categoryList[position].text!!)
                }
            })
        }
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

}

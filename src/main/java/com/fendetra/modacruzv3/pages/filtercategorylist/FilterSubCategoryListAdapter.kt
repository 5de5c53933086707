/*
 * Lists subcategories by title and toggles each one's value, as a string, in a selection list when
 * its row is tapped, then reports that list to the interactor. Selection is held only in
 * selectedSubCategoryList, not on the items. bind shows the highlight area when the item's value
 * string is in that list. setData replaces both the items and the selection list reference, and
 * clearData empties only the items.
 */
package com.fendetra.modacruzv3.pages.filtercategorylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.subcategories.SubCategoryTabData

class FilterSubCategoryListAdapter() : RecyclerView.Adapter<FilterSubCategoryListAdapter.SubCategoryListViewHolder>() {

  var interactor: FilterSubCategoryItemInteractor? = null
  private var subCategoryList: List<SubCategoryTabData> = listOf()
  /**
   * Holds value strings; the list passed to setData is used by reference, so toggles also change
   * the caller's list.
   */
  private var selectedSubCategoryList: ArrayList<String> = arrayListOf()

  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SubCategoryListViewHolder {
    return SubCategoryListViewHolder(
      LayoutInflater.from(viewGroup.context)
        .inflate(R.layout.item_product_subcategory_list, viewGroup, false)
    )
  }

  override fun onBindViewHolder(viewHolder: SubCategoryListViewHolder, position: Int) {

    viewHolder.bind(subCategoryList[position],selectedSubCategoryList)
    viewHolder.itemView?.setOnClickListener {
      val subItem = subCategoryList[position]
      // Example: a subcategory with value 5 adds "5" on the first tap and removes it on the
      // second.
      if (!selectedSubCategoryList.contains(subItem.value.toString())) selectedSubCategoryList.add(
        subItem.value!!.toString()
      ) else selectedSubCategoryList.remove(subItem.value!!.toString())
      interactor?.onFilterSubItemsSelected(selectedSubCategoryList)
      // A full refresh lets every row re-check the shared list and update its highlight.
      notifyDataSetChanged()
    }
  }

  fun clearData() {
    subCategoryList = listOf()
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int = subCategoryList.size

  fun setData(
    data: List<SubCategoryTabData>,
    selectedSubCategory: ArrayList<String> = arrayListOf()
  ) {
    subCategoryList = data
    selectedSubCategoryList = selectedSubCategory
    notifyDataSetChanged()
  }

  class SubCategoryListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(item: SubCategoryTabData,selectedSubCategory: ArrayList<String>) {
      itemView.findViewById<TextView>(R.id.tvSubCategoryName).text = item.title
      // Uses the same string form of value as the click handler, so membership checks match.
      if(selectedSubCategory.contains("${item.value}")){
        itemView.findViewById<View>(R.id.llSelectedArea).visibility = View.VISIBLE
      } else itemView.findViewById<View>(R.id.llSelectedArea).visibility = View.GONE

    }
  }

  interface FilterSubCategoryItemInteractor {
    fun onFilterSubItemsSelected(categoryItems: ArrayList<String>)
  }
}

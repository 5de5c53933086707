/*
 * Shows a mixed list of section-title strings and size entries, and lets the user toggle sizes on
 * and off. setData loads the list, resets or keeps each entry's selected flag, then marks entries
 * whose id appears in the given selection. getItemViewType picks the row kind from each element's
 * runtime type, and onBindViewHolder casts to match: any element that is not a FilterSizeModel is
 * bound as a String title. Selection is held both in each model's selected flag and in
 * selectedSizeList, and the click handler updates both together before notifying the interactor.
 */
package com.fendetra.modacruzv3.pages.filtercategorylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.filtersize.FilterSizeModel

class FilterSizeCategoryListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  var interactor: ProductSizeCategoryItemInteractor? = null
  private var productSizeList: List<Any> = listOf()
  val TITLE = 1
  val SIZE_ITEM = 2

  /**
   * The list passed to setData is kept by reference, so taps here also change the caller's list.
   */
  var selectedSizeList: ArrayList<String> = arrayListOf()
  var isSpecialBody = false

  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

    return if (viewType == SIZE_ITEM) {
      ProductSizeCategoryListViewHolder(
        LayoutInflater.from(viewGroup.context)
          .inflate(R.layout.item_product_size_with_category, viewGroup, false)
      )
    } else {
      TitleViewHolder(
        LayoutInflater.from(viewGroup.context).inflate(R.layout.row_size_title, viewGroup, false)
      )
    }
  }

  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    if (viewHolder is ProductSizeCategoryListViewHolder) {
      viewHolder.bind(productSizeList[position] as FilterSizeModel)
      viewHolder.itemView.setOnClickListener {
        val item = productSizeList[position] as FilterSizeModel
        // Example: tapping an unselected item with id 7 adds "7" and sets the flag to true, and a
        // second tap removes "7"; a null selected flag makes the !! throw.
        if (!item.selected!!) selectedSizeList.add("${item.id}") else selectedSizeList.remove("${item.id}")
        item.selected = !item.selected!!
        interactor?.onFilterSizeCategoryItemsSelected(selectedSizeList)
        // A full refresh redraws the tapped row with its new activated state.
        notifyDataSetChanged()
      }
    } else if(viewHolder is TitleViewHolder){
      viewHolder.bind(productSizeList[position] as String)
    }

  }


  /**
   * Redraws the current rows without changing the list or the selection.
   */
  fun clearData(){
    this.notifyDataSetChanged()
  }

  fun clearAllData(){
    productSizeList = listOf()
    this.notifyDataSetChanged()
  }

  override fun getItemViewType(position: Int): Int {
    return when (productSizeList[position]) {
      is FilterSizeModel -> SIZE_ITEM
      else -> TITLE
    }
  }

  fun setData(
    data: List<Any>,
    selectedSizes: ArrayList<String> = arrayListOf(),
    isSpecial: Boolean
  ) {
    selectedSizeList = selectedSizes
    isSpecialBody = isSpecial

    if (isSpecialBody) {
      // In special mode the models keep their existing flags, so earlier selections stay in place.
      productSizeList = data
    } else {
      // The map returns the same objects, so every size model's flag is reset in place before
      // selectedSizes is applied again.
      productSizeList = data.map {
        if(it is FilterSizeModel) it.selected = false
        it }

    }

    // Ids are compared as strings, so "12" matches a model whose id prints as 12.
    if (selectedSizeList.size != 0) selectedSizeList.forEach { selectedSize ->
      productSizeList.forEach {
        if (it is FilterSizeModel) {
          if (selectedSize == "${it.id}") it.selected = true
        }
      }
    }

    this.notifyDataSetChanged()
  }

  override fun getItemCount() = productSizeList.size

  class ProductSizeCategoryListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(item: FilterSizeModel) {

      itemView.findViewById<TextView>(R.id.euSizeWithCategoryText).text = item.eu?.name
      itemView.findViewById<TextView>(R.id.usaSizeWithCategoryText).text = item.us?.name
      itemView.findViewById<TextView>(R.id.generalSizeWithCategoryText).text = item.general?.name
      itemView.findViewById<TextView>(R.id.trousersSizeWithCategoryText).text = item.trouser?.name

      // The activated state drives the selected styling on the row and on each size text.
      itemView.isActivated = item.selected!!
      itemView.findViewById<TextView>(R.id.euSizeWithCategoryText).isActivated = item.selected!!
      itemView.findViewById<TextView>(R.id.usaSizeWithCategoryText).isActivated = item.selected!!
      itemView.findViewById<TextView>(R.id.generalSizeWithCategoryText).isActivated = item.selected!!
      itemView.findViewById<TextView>(R.id.trousersSizeWithCategoryText).isActivated =
        item.selected!!

    }
  }

  class TitleViewHolder (view: View) : RecyclerView.ViewHolder(view) {
    fun bind(title: String) {
      itemView.findViewById<TextView>(R.id.textCategoryName).text = title
    }
  }

  interface ProductSizeCategoryItemInteractor {
    /**
     * Receives the adapter's own selection list, not a copy.
     */
    fun onFilterSizeCategoryItemsSelected(size: ArrayList<String>)
  }
}

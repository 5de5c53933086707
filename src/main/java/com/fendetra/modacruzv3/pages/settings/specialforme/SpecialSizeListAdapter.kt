/*
 * Shows a list of size filters in a RecyclerView and lets the user toggle each size's selected
 * flag by tapping its row. setData sets both the list and a category, and that category picks one
 * of three row layouts and view holders. onCreateViewHolder and onBindViewHolder both switch on
 * the same category, so each branch must inflate and cast the same holder class. Selection state
 * lives on the list items themselves: the click handler flips an item's flag, passes the item to
 * the interactor, then redraws every row.
 */
package com.fendetra.modacruzv3.pages.settings.specialforme

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.specialforme.SpecialForMeFilterType

class SpecialSizeListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The callback receives the item after its selected flag has already been flipped.
     */
    interface ProductSizeItemInteractor {
        fun onSizeItemClicked(size: SpecialForMeFilterType)
    }

    private var productSizeList: List<SpecialForMeFilterType> = listOf()
    private var lastSelectedPos: Int = -1
    /**
     * Stays null until setData is first called: onCreateViewHolder then falls back to the
     * upper-body layout, while onBindViewHolder binds nothing.
     */
    private var itemType: SpecialForMeCategory? = null

    var interactor: ProductSizeItemInteractor? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)

        // viewType is ignored, so every row uses the layout for the current category; setData
        // calls notifyDataSetChanged, so rows are rebound when the category changes.
        return when (itemType) {

            SpecialForMeCategory.UPPER_BODY -> {
                val upperBodyView = inflater.inflate(R.layout.item_upper_body_list, viewGroup, false)
                SpecialViewHolder(upperBodyView)
            }
            SpecialForMeCategory.LOWER_BODY -> {
                val lowerBodyView = inflater.inflate(R.layout.item_bottom_body_list, viewGroup, false)
                SpecialBottomViewHolder(lowerBodyView)
            }
            SpecialForMeCategory.SHOE_SIZE -> {
                val shoeSizeView = inflater.inflate(R.layout.item_shoes_size_list, viewGroup, false)
                SpecialShoesSizeViewHolder(shoeSizeView)
            }
            else -> {
                val upperBodyView = inflater.inflate(R.layout.item_upper_body_list, viewGroup, false)
                SpecialViewHolder(upperBodyView)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (itemType) {
            SpecialForMeCategory.UPPER_BODY -> {
                (viewHolder as SpecialViewHolder).bind(productSizeList[position])
            }
            SpecialForMeCategory.LOWER_BODY -> {
                (viewHolder as SpecialBottomViewHolder).bind(productSizeList[position])
            }
            SpecialForMeCategory.SHOE_SIZE -> {
                (viewHolder as SpecialShoesSizeViewHolder).bind(productSizeList[position])
            }
            else -> {
                // Do nothing
            }
        }

        // Toggles the item's selection and reports it to the interactor
        viewHolder.itemView?.setOnClickListener {
            // Uses the position captured at bind time. Every click ends in notifyDataSetChanged,
            // which rebinds all rows and refreshes this listener. Other items are not cleared, so
            // several sizes can be selected at once.
            val categorySize = productSizeList[position]
            val isDeSelect = categorySize.selected

            // For example, tapping a selected row sets selected to false, and the interactor gets
            // the item with the flag already false.
            categorySize.selected = !isDeSelect

            interactor?.onSizeItemClicked(categorySize)
            // Redraws all rows so each row's activated state matches its item's flag.
            notifyDataSetChanged()
        }

    }

    /**
     * Leaves the list and every item's selected flag untouched; it only resets lastSelectedPos and
     * redraws.
     */
    fun clearData() {
        lastSelectedPos = -1
        notifyDataSetChanged()
    }

    /**
     * Keeps itemType, so a later setData can switch the category or keep the same one.
     */
    fun clearAllData() {
        productSizeList = listOf()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return productSizeList.size
    }

    /**
     * Stores the caller's list by reference, so click toggles change the caller's items directly.
     */
    fun setData(data: List<SpecialForMeFilterType>, type: SpecialForMeCategory) {
        productSizeList = data
        itemType = type
        notifyDataSetChanged()
    }

    /**
     * Upper-body row showing the EU, US and general size names.
     */
    class SpecialViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: SpecialForMeFilterType) {
            // Holders are recycled, so each field is blanked first; otherwise a row whose item
            // lacks a size would keep the text of the item bound there before.
            itemView.findViewById<TextView>(R.id.upperEuSizeText).text = ""
            itemView.findViewById<TextView>(R.id.upperUsaSizeText).text = ""
            itemView.findViewById<TextView>(R.id.upperGeneralSizeText).text = ""

            if (item.eu != null) {
                itemView.findViewById<TextView>(R.id.upperEuSizeText).text = item.eu!!.name
            }

            if (item.us != null) {
                itemView.findViewById<TextView>(R.id.upperUsaSizeText).text = item.us!!.name
            }

            if (item.general != null) {
                itemView.findViewById<TextView>(R.id.upperGeneralSizeText).text = item.general!!.name
            }

            // Marks the row and each text as activated, so any activated-state styling in the
            // layout shows the selection.
            itemView.isActivated = item.selected
            itemView.findViewById<TextView>(R.id.upperEuSizeText).isActivated = item.selected
            itemView.findViewById<TextView>(R.id.upperUsaSizeText).isActivated = item.selected
            itemView.findViewById<TextView>(R.id.upperGeneralSizeText).isActivated = item.selected
        }

    }

    /**
     * Lower-body row; it adds the trouser size to the three upper-body fields and follows the same
     * clear-then-fill steps.
     */
    class SpecialBottomViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: SpecialForMeFilterType) {
            itemView.findViewById<TextView>(R.id.euSizeText).text = ""
            itemView.findViewById<TextView>(R.id.usaSizeText).text = ""
            itemView.findViewById<TextView>(R.id.generalSizeText).text = ""
            itemView.findViewById<TextView>(R.id.trouserSizeText).text = ""

            if (item.eu != null) {
                itemView.findViewById<TextView>(R.id.euSizeText).text = item.eu!!.name
            }

            if (item.us != null) {
                itemView.findViewById<TextView>(R.id.usaSizeText).text = item.us!!.name
            }

            if (item.general != null) {
                itemView.findViewById<TextView>(R.id.generalSizeText).text = item.general!!.name
            }

            if (item.trouser != null) {
                itemView.findViewById<TextView>(R.id.trouserSizeText).text = item.trouser!!.name
            }

            itemView.isActivated = item.selected
            itemView.findViewById<TextView>(R.id.euSizeText).isActivated = item.selected
            itemView.findViewById<TextView>(R.id.usaSizeText).isActivated = item.selected
            itemView.findViewById<TextView>(R.id.generalSizeText).isActivated = item.selected
            itemView.findViewById<TextView>(R.id.trouserSizeText).isActivated = item.selected

        }

    }

    /**
     * Shoe row showing only the EU name; the item's us, general and trouser values are not shown.
     */
    class SpecialShoesSizeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: SpecialForMeFilterType) {
            itemView.findViewById<TextView>(R.id.shoeSizeText).text = ""
            if (item.eu != null) {
                itemView.findViewById<TextView>(R.id.shoeSizeText).text = item.eu!!.name
            }

            itemView.isActivated = item.selected
            itemView.findViewById<TextView>(R.id.shoeSizeText).isActivated = item.selected
        }

    }
}

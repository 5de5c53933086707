/*
 * Backs a RecyclerView of colors that the user can narrow with a text search and multi-select.
 * setData stores the full list and shows all of it, and the Filter later replaces the shown subset
 * with matches drawn from that full list. Selection is kept as a list of color value strings,
 * which bind reads to show each row's marker. Every tap toggles one value, passes the whole list
 * to the interactor and rebinds all rows.
 */
package com.fendetra.modacruzv3.pages.filtercolorlist

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.init.Color

class FilterColorListAdapter : RecyclerView.Adapter<FilterColorListAdapter.ColorListViewHolder>(), Filterable {
    var interactor: FilterColorItemInteractor? = null
    private var colorList: List<Color> = emptyList()
    private var lastSelectedPos = -1
    private var filteredColorList: List<Color> = emptyList()
    /**
     * Holds color value strings, not Color objects, so rows are matched to the selection by value.
     */
    private var selectedColorList = ArrayList<String>()

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ColorListViewHolder {
        val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_color_list, viewGroup, false)
        return ColorListViewHolder(v)
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(viewHolder: ColorListViewHolder, position: Int) {
        val data = filteredColorList[position]
        viewHolder.bind(data, selectedColorList)
        viewHolder.itemView?.setOnClickListener {
            val color = filteredColorList.get(position)
            // Toggles membership: with ["red"] selected, tapping red leaves [] and tapping blue
            // gives ["red", "blue"]; a null value throws at the !!.
            if (!selectedColorList.contains(color.value)) {
                selectedColorList.add(color.value!!)
            }else{
                selectedColorList.remove(color.value!!)
            }
            // bind reads only selectedColorList, so this flag does not affect what the row shows.
            color.isSelected = !color.isSelected
            // The interactor receives this same list instance, so later taps keep changing the
            // list it holds.
            interactor?.onFilterItemSelected(selectedColorList)
            // Every row is rebound because any row's marker may depend on the changed list.
            notifyDataSetChanged()
        }
    }

    /**
     * Empties the selection but keeps the loaded and filtered colors.
     */
    fun clearData(){
        lastSelectedPos = -1
        selectedColorList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return filteredColorList.size
    }

    fun setData(data: List<Color>, selectedColor: ArrayList<String> = ArrayList()) {
        colorList = data
        filteredColorList = colorList
        // An empty selection leaves the current one in place; a non-empty one is adopted by
        // reference, so later toggles change the caller's list too.
        if (selectedColor.size!= 0){
            selectedColorList = selectedColor
        }

        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * An empty query restores the full list; otherwise a case-insensitive substring test
             * runs on each text, so "re" keeps both "Red" and "Green".
             */
            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
                val charString = charSequence.toString()
                val resultList = if (charString.isEmpty()) {
                    colorList
                } else {
                    val filteredList = mutableListOf<Color>()
                    for (row in colorList) {
                        // case-insensitive match on the color's display text
                        if (row.text!!.toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row)
                        }
                    }

                    filteredList
                }
                val filterResults = Filter.FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: Filter.FilterResults) {
                lastSelectedPos = -1
                // The shown subset is swapped while selectedColorList stays untouched, so
                // selections hidden by the search are kept.
                filteredColorList = filterResults.values as List<Color>
                notifyDataSetChanged()
            }
        }
    }

    class ColorListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @SuppressLint("ResourceAsColor")
        fun bind(color: Color, selectedColor: ArrayList<String>) {

            if (selectedColor.contains(color.value)) {
                itemView.findViewById<View>(R.id.llSelectedArea).visibility = View.VISIBLE
            } else {
                itemView.findViewById<View>(R.id.llSelectedArea).visibility = View.GONE
            }

            itemView.findViewById<TextView>(R.id.tvColorName).text = color.text
            itemView.findViewById<View>(R.id.colorViewer).visibility = View.VISIBLE

            // A swatch is drawn only for a non-empty code containing "#"; the view's background
            // must be a GradientDrawable, and parseColor throws on malformed codes.
            if (!TextUtils.isEmpty(color.code) && color.code!!.contains("#")) {
                val drawable = itemView.findViewById<View>(R.id.colorViewer).background as GradientDrawable
                drawable.setColor(android.graphics.Color.parseColor(color.code))
            } else {
                itemView.findViewById<View>(R.id.colorViewer).visibility = View.GONE
            }
        }
    }

    /**
     * Called after each tap with the full current selection.
     */
    interface FilterColorItemInteractor {
        fun onFilterItemSelected(color: ArrayList<String>)
    }
}

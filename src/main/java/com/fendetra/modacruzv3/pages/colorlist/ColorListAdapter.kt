/*
 * Shows colours in a RecyclerView as a name plus a swatch, with at most one row marked as
 * selected. setData fills a full list and a filtered list. The Filter rebuilds the filtered list
 * from the full one, and all binding reads only the filtered list. A row click reports the colour
 * to the interactor and moves the selection. Filtering or clearData drops the selection, because
 * the stored index points into the filtered list.
 */
package com.fendetra.modacruzv3.pages.colorlist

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
import com.fendetra.modacruzv3.core.extensions.clickWithDebounce
import com.fendetra.modacruzv3.data.model.init.Color
import java.util.Locale

class ColorListAdapter : RecyclerView.Adapter<ColorListAdapter.ColorListViewHolder>(),
        Filterable {

    /**
     * Full list from the last setData call, which every filter pass searches.
     */
    private var colorList: List<Color> = emptyList()
    /**
     * Index into filteredColorList of the marked row, where -1 means no row is marked.
     */
    private var lastSelectedPos = -1
    /**
     * The list actually displayed, which getItemCount and binding read.
     */
    private var filteredColorList: List<Color> = emptyList()
    /**
     * When null, a click only moves the highlight.
     */
    var interactor: ColorItemInteractor? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ColorListViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_color_list,
                viewGroup, false)
        return ColorListViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ColorListViewHolder, position: Int) {
        viewHolder.bind(filteredColorList[position], lastSelectedPos)
        // The click handler keeps the position from bind time. A full redraw after the click hides
        // the old mark. For example, after row 0 is marked, tapping row 2 hides row 0's mark and
        // shows row 2's.
        viewHolder?.itemView?.clickWithDebounce {
            val item = filteredColorList[position]
            interactor?.onColorItemClicked(item)
            lastSelectedPos = position
            notifyDataSetChanged()
        }
    }

    fun clearData() {
        lastSelectedPos = -1
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return filteredColorList.size
    }

    /**
     * Both lists are replaced, so the result of any earlier filter is lost. lastSelectedPos is not
     * reset here.
     */
    fun setData(data: List<Color>) {
        colorList = data
        filteredColorList = colorList
        notifyDataSetChanged()
    }

    class ColorListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(color: Color, lastSelectedPosition: Int) {
            // The mark shows only on the row whose adapterPosition equals the stored selection.
            if (lastSelectedPosition == adapterPosition)
                itemView.findViewById<View>(R.id.llSelectedArea).visibility = View.VISIBLE
            else
                itemView.findViewById<View>(R.id.llSelectedArea).visibility = View.GONE

            with(itemView) {
                findViewById<TextView>(R.id.tvColorName).text = color.text
                val colorViewer = findViewById<View>(R.id.colorViewer)
                val code = color.code
                colorViewer.visibility = View.VISIBLE
                // The swatch is painted only for a non-empty code that contains "#" and is in a
                // form parseColor reads, such as "#FF0000". Any other code hides the swatch. The
                // view's background must be a GradientDrawable for the cast to work.
                if (!TextUtils.isEmpty(code) && code?.contains("#") == true) {
                    val colorDrawable = colorViewer.background as GradientDrawable
                    colorDrawable.setColor(android.graphics.Color.parseColor(code))
                } else {
                    colorViewer.visibility = View.GONE
                }
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
                // An empty query gives back the full list. Any other query keeps the items whose
                // text contains it, with both sides lowercased in the default locale. For example,
                // "re" keeps "Red" and "Green", and any item with null text hits the !!.
                val newList = if (charSequence.toString().isEmpty()) {
                    colorList
                } else {
                    val resultList = mutableListOf<Color>()
                    for (item in colorList) {
                        if (item.text!!.lowercase(Locale.getDefault())
                                        .contains(charSequence.toString().lowercase(Locale.getDefault()))) {
                            resultList.add(item)
                        }
                    }
                    resultList

                }
                val filterResults = Filter.FilterResults()
                filterResults.values = newList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: Filter.FilterResults) {
                // Resets the selection, since the old index may now point at a different colour.
                lastSelectedPos = -1
                filteredColorList = filterResults.values as List<Color>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Implemented by the screen that owns the adapter to receive the colour the user tapped.
     */
    interface ColorItemInteractor {
        fun onColorItemClicked(color: Color)
    }


}

/*
 * Feeds a RecyclerView from one mixed list in which Model entries become square image tiles, Other
 * entries become text rows and any other entry becomes a header. setData or clearData must supply
 * the list before the view asks for its size, because getItemCount dereferences it with !!.
 * getItemViewType picks the row type from each entry's class, onCreateViewHolder inflates the
 * matching layout and onBindViewHolder fills it. A click reports the entry's id to the interactor.
 * A click on a text row also stores its position in lastSelectedPos and rebinds every row, so only
 * that row shows its selection area.
 */
package com.fendetra.modacruzv3.pages.brandlist

import android.app.Activity
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.productmodel.Model
import com.fendetra.modacruzv3.data.model.productmodel.Other
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.item_product_model_header.view.*
import kotlinx.android.synthetic.main.item_product_model_image_list.view.*
import kotlinx.android.synthetic.main.item_product_model_other_list.view.*
import kotlin.collections.emptyList

class ModelListAdapter(private val activity: Activity, private val picasso: Picasso) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var modelList: List<Any>? = null
    /**
     * Adapter position of the last clicked Other row; -1 means no selection and is what clearData
     * restores.
     */
    private var lastSelectedPos = -1
    /**
     * Receives clicked ids; while it is null, a click on a text row still updates the selection
     * but reports nothing.
     */
    var interactor : ModelItemInteractor? = null

    companion object {
        val IMAGE = 0
        val TEXT = 1
        val HEADER = 2
    }

    /**
     * Any entry that is neither a Model nor an Other, such as a header marker, maps to HEADER.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            modelList?.get(position) is Model -> IMAGE
            modelList?.get(position) is Other -> TEXT
            else -> HEADER
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val holder = when {
            i == IMAGE -> {
                val view = inflater.inflate(R.layout.item_product_model_image_list, viewGroup, false)
                ModelImageListViewHolder(view)
            }
            i == TEXT -> {
                val view = inflater.inflate(R.layout.item_product_model_other_list, viewGroup, false)
                ModelListViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_product_model_header, viewGroup, false)
                HeaderViewHolder(view)
            }
        }
        return holder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when {
            getItemViewType(position) == IMAGE -> {
                // Tiles are one third of the display width on both sides, so a 1080 px wide
                // display gives 360 by 360 squares.
                val width = activity.windowManager.defaultDisplay.run {
                    val size = Point()
                    getSize(size)
                    size.x
                }
                (viewHolder as ModelImageListViewHolder).apply {
                    itemView.layoutParams.height = width / 3
                    itemView.layoutParams.width = width / 3
                }
                viewHolder.bind(modelList!![position] as Model, picasso)
            }
            getItemViewType(position) == TEXT -> {
                (viewHolder as ModelListViewHolder).bind(modelList!![position] as Other, lastSelectedPos)
            }
            else -> (viewHolder as HeaderViewHolder).bind()
        }

        if (viewHolder.itemView != null) {
            // The listener reads the entry at the position captured when the row was bound; header
            // rows match neither branch and do nothing.
            viewHolder.itemView.setOnClickListener {
                if (modelList!![position] is Model) {
                    interactor?.onItemClicked((modelList!![position] as Model).id)
                } else if (modelList!![position] is Other) {
                    interactor?.onItemClicked((modelList!![position] as Other).id)
                    lastSelectedPos = position
                    // A full refresh rather than a single item update, so the previously
                    // highlighted row is also rebound and hides its selection area.
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return modelList!!.size
    }

    fun setData(data: List<Any>) {
        modelList = data
        notifyDataSetChanged()
    }

    fun clearData() {
        // Clearing also resets the selection, so a list loaded later does not inherit a
        // highlighted position.
        modelList = emptyList()
        lastSelectedPos = -1
        notifyDataSetChanged()
    }

    class ModelListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: Other, lastSelectedPosition: Int) {
            // The adapter position is compared, so the highlight belongs to whichever holder is
            // bound at the chosen position.
            if (lastSelectedPosition == adapterPosition) {
                itemView.llSelectedArea.visibility = View.VISIBLE
            } else {
                itemView.llSelectedArea.visibility = View.GONE
            }
            itemView.modelNameText.text = item.text
        }
    }

    class ModelImageListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: Model, picasso: Picasso) {
            itemView.modelNameImageText.text = item.text
            picasso.load(item.imageUrl).into(itemView.modelImage)
        }
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind() {
            itemView.headerText.text = "DİĞER MODELLER"
        }
    }

    /**
     * Implemented by the host; image tiles and text rows both pass their entry's id.
     */
    interface ModelItemInteractor {
        fun onItemClicked(id: Int)
    }
}

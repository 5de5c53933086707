/*
 * Feeds a RecyclerView with wardrobe rows. Each row inflates row_discover_wardrobe and hands its
 * DiscoverWardrobeData, the products interactor and the follow listener to the CVSuggestedWardrop
 * inside it, while taps on the whole row go to WardrobesInteractor. Callers assign the listeners,
 * then pass batches to addAllItem, which appends them and redraws every row.
 */
package com.fendetra.modacruzv3.pages.newdiscover.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.customViews.suggestedwardobe.CVSuggestedWardrop
import com.fendetra.modacruzv3.customViews.suggestedwardobe.WardrobeProductsAdapter
import com.fendetra.modacruzv3.data.model.discover.DiscoverWardrobeData

class DiscoverWardrobesAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This list only grows: addAllItem appends and nothing removes or clears, so a repeated batch
     * shows duplicate rows.
     */
    private var dataList = ArrayList<DiscoverWardrobeData>()

    var followClickedListener: CVSuggestedWardrop.FollowClickedListener? = null

    var interactor: WardrobesInteractor? = null
    var productsInteractor: WardrobeProductsAdapter.WardrobeProductsInteractor? = null

    interface WardrobesInteractor {
        fun wardrobeClicked(wardrobeData: DiscoverWardrobeData)
    }

    inner class WardrobeViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(
            data: DiscoverWardrobeData,
            productsInteractor: WardrobeProductsAdapter.WardrobeProductsInteractor,
            followClickedListener: CVSuggestedWardrop.FollowClickedListener?
        ) {
            view.findViewById<CVSuggestedWardrop>(R.id.discoverWardrobeItem).setData(
                data, productsInteractor,followClickedListener
            )

            // The adapter's interactor is read at tap time, not bind time, so one assigned later
            // still reaches rows already shown; when it is null the tap is ignored.
            view.setOnClickListener {
                interactor?.wardrobeClicked(data)
            }
        }
    }


    /**
     * viewType is ignored and every holder is a WardrobeViewHolder, so the cast in
     * onBindViewHolder always holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.row_discover_wardrobe, parent, false
        )
        return WardrobeViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * productsInteractor must be assigned before the first row binds, because the non-null
     * assertion throws on null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]

        (holder as WardrobeViewHolder).bind(data, productsInteractor!!,followClickedListener)
    }

    fun addAllItem(dataList: ArrayList<DiscoverWardrobeData>) {
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }
}

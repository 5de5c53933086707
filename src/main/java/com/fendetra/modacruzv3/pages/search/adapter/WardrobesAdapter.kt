/*
 * Lists discover wardrobes and hands each DiscoverWardrobeData to a CVSuggestedWardrop view, which
 * draws it and receives the product and follow listeners. A tap on the row itself goes to
 * WardrobesInteractor. All three listener fields are read at bind time, so they must be set before
 * rows are bound to take effect.
 */
package com.fendetra.modacruzv3.pages.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.customViews.suggestedwardobe.CVSuggestedWardrop
import com.fendetra.modacruzv3.customViews.suggestedwardobe.WardrobeProductsAdapter
import com.fendetra.modacruzv3.data.model.discover.DiscoverWardrobeData

class WardrobesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var interactor: WardrobesInteractor? = null
    var productsInteractor: WardrobeProductsAdapter.WardrobeProductsInteractor? = null
    var followClickedListener: CVSuggestedWardrop.FollowClickedListener? = null

    /**
     * Nothing here removes items, so the list only grows.
     */
    private var dataList: ArrayList<DiscoverWardrobeData> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.row_discover_wardrobe, parent, false)
        return WardrobeViewHolder(root)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * productsInteractor must be set before the first bind, because the !! throws when it is null;
     * followClickedListener may stay null and is passed on as is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as WardrobeViewHolder).bind(dataList[position], productsInteractor!!, followClickedListener)
    }

    /**
     * Appends instead of replacing: two calls with two items each give four rows.
     */
    fun addAllItem(dataList: ArrayList<DiscoverWardrobeData>) {
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * It is an inner class so that its click listener can read the adapter's interactor field when
     * tapped.
     */
    inner class WardrobeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(data: DiscoverWardrobeData, productsInteractor: WardrobeProductsAdapter.WardrobeProductsInteractor, followClickedListener: CVSuggestedWardrop.FollowClickedListener?) {
            itemView.findViewById<CVSuggestedWardrop>(R.id.discoverWardrobeItem).setData(data, productsInteractor, followClickedListener)
            itemView.setOnClickListener { interactor?.wardrobeClicked(data) }
        }

    }

    interface WardrobesInteractor {
        fun wardrobeClicked(item: DiscoverWardrobeData)
    }
}
